package com.callaren.sdk.present.role;

import com.callaren.sdk.present.empty.NoopPresent;

/**
 * 角色上报P层，上报结果不需要处理
 */
public class RoleInfoPresent extends NoopPresent {
}
