/*
 * Looks up resource ids by type and name in the app's package at run time, and uses them to find
 * views, inflate layouts and read strings. Each name lookup goes through Resources.getIdentifier,
 * which returns 0 for an unknown name, so callers of the int methods must check for 0. It also
 * reads custom XML attributes from an AttributeSet by name, converts their raw values to the
 * requested class, and keeps a fixed table mapping custom attribute names to small indices.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 对应切图中的R文件，获取各种资源ID
 */
public class ResourceUtil {


    //通过R获取layout
    public static int getLayoutResource(Context context, String name) {
        return getResource(context, "layout", name);
    }

    //通过R获取id
    public static int getIdResource(Context context, String name) {
        return getResource(context, "id", name);
    }

    //通过R获取string
    public static int getStringResource(Context context, String name) {
        return getResource(context, "string", name);
    }

    //通过R获取color
    public static int getColorResource(Context context, String name) {
        return getResource(context, "color", name);
    }

    private static int getResource(Context context, String typeName, String name) {
        Resources res = context.getResources();
        String defPackage = context.getPackageName();
        return res.getIdentifier(name, typeName, defPackage);
    }

    public static <T extends View> T findViewByName(View root, String name) {
        return root.findViewById(getIdResource(root.getContext(), name));
    }

    public static <T extends View> T inflateLayoutByName(Context context, String name) {
        return inflateById(context, getLayoutResource(context, name));
    }

    public static String findStringByName(Context context, String name) {
        int id = getStringResource(context, name);
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException.
        return context.getResources().getString(id);
    }

    public static <T extends View> T inflateById(Context context, int resId) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until it is
        // added to one; the cast to T is unchecked and fails at the caller's assignment if the
        // type differs.
        return (T) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resId, null);
    }

    public static int getStyleIdentifer(Context mContext, String name) {
        return getResourceId(mContext, name, "style");
    }

    /**
     * Same lookup as getResource, with the name and type arguments in the other order.
     */
    private static int getResourceId(Context context, String name, String resType) {
        Resources res = context.getResources();
        String defPackage = context.getPackageName();
        return res.getIdentifier(name, resType, defPackage);
    }

    public static int getIdIdentifier(Context mContext, String name) {
        return getResourceId(mContext, name, "id");
    }

    public static int getAttrIdentifer(Context mContext, String name) {
        return getResourceId(mContext, name, "attr");
    }

    public static int getDrawableIdentifer(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static int getMipmapIdentifer(Context context, String name) {
        return getResourceId(context, name, "mipmap");
    }

    public static int getStringIdentifer(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    public static int getDimenIdentifer(Context context, String name) {
        return getResourceId(context, name, "dimen");
    }

    public static int getLayoutIdentifier(Context mContext, String name) {
        return getResourceId(mContext, name, "layout");
    }

    /**
     * Maps custom attribute names to the fixed indices 0 to 10; filled once by the static block.
     */
    private static Map<String, Integer> R2CUSTOMATTRS = new HashMap<>();

    static {
        R2CUSTOMATTRS.put("image", 0);
        R2CUSTOMATTRS.put("inputType", 1);
        R2CUSTOMATTRS.put("hint", 2);
        R2CUSTOMATTRS.put("warning", 3);
        R2CUSTOMATTRS.put("imagevisibility", 4);
        R2CUSTOMATTRS.put("buttonvisibility", 5);
        R2CUSTOMATTRS.put("backvisibility", 6);
        R2CUSTOMATTRS.put("closevisibility", 7);

        R2CUSTOMATTRS.put("pay_icon", 8);
        R2CUSTOMATTRS.put("pay_icon_desc", 9);

        R2CUSTOMATTRS.put("title_logo_layout", 10);

    }

    public static int getCustomAttrsId(String attrName) {
        // Unknown names give -1.
        return R2CUSTOMATTRS.containsKey(attrName) ? R2CUSTOMATTRS.get(attrName) : -1;
    }

    public static <T> T getAttr(Context mContext, AttributeSet attrs, String attName, Class<T> cls, T defaultValue) {
        // Checks each attribute and converts only the first whose name equals attName; with no
        // match, defaultValue is returned.
        int size = attrs.getAttributeCount();
        T result = defaultValue;
        for (int i = 0; i < size; i++) {
            String attrName = attrs.getAttributeName(i);
            if (attrName.equals(attName)) {
                String attrValue = attrs.getAttributeValue(i);
                if (cls.equals(String.class)) {
                    // A value starting with "@" is read as a numeric resource reference, so
                    // "@12345" becomes id 12345; non-numeric text after "@" throws
                    // NumberFormatException.
                    if (attrValue.startsWith("@")) {
                        int resourceId = Integer.valueOf(attrValue.replace("@", ""));
                        result = (T) mContext.getResources().getString(resourceId);
                    } else {
                        result = (T) attrValue;
                    }
                } else if (cls.equals(Boolean.class)) {
                    // Only "true", in any case, gives true; any other text gives false.
                    result = (T) Boolean.valueOf(attrValue);
                } else if (cls.equals(Drawable.class)) {
                    // Drawable and View values are always parsed as references, so a literal value
                    // throws NumberFormatException.
                    int resourceId = Integer.valueOf(attrValue.replace("@", ""));
                    result = (T) mContext.getResources().getDrawable(resourceId);
                } else if (cls.equals(View.class)) {
                    int resourceId = Integer.valueOf(attrValue.replace("@", ""));
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View view = inflater.inflate(resourceId, null);
                    result = (T) view;
                }
                break;
            }
        }
        return result;
    }

    public static int[] getCustomEditAttrIdentifers(Context mContext) {
        String packageName = mContext.getPackageName();

        // Each name is qualified as package:name so getIdentifier resolves it in the app package.
        // The array holds 14 ids in this order, with buttonvisibility at index 5 and again at
        // index 8. Unknown names give 0.
        int[] ids = new int[]{
                getAttrIdentifer(mContext, packageName + ":image"),
                getAttrIdentifer(mContext, packageName + ":inputType"),
                getAttrIdentifer(mContext, packageName + ":hint"),
                getAttrIdentifer(mContext, packageName + ":warning"),
                getAttrIdentifer(mContext, packageName + ":titlecontent"),
                getAttrIdentifer(mContext, packageName + ":buttonvisibility"),
                getAttrIdentifer(mContext, packageName + ":hideviewvisibility"),
                getAttrIdentifer(mContext, packageName + ":imagevisibility"),
                getAttrIdentifer(mContext, packageName + ":buttonvisibility"),
                getAttrIdentifer(mContext, packageName + ":backvisibility"),
                getAttrIdentifer(mContext, packageName + ":closevisibility"),
                getAttrIdentifer(mContext, packageName + ":pay_icon"),
                getAttrIdentifer(mContext, packageName + ":pay_icon_desc"),
                getAttrIdentifer(mContext, packageName + ":title_logo_layout")
        };
        return ids;
    }
}
