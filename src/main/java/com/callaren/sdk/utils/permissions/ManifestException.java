package com.callaren.sdk.utils.permissions;

/*
 * Thrown when no permissions were found in the manifest file
 */
final class ManifestException extends RuntimeException {
    ManifestException() {
        super("No permissions are registered in the manifest file");
    }

    ManifestException(String caller) {
        super(caller + ": Permissions are not registered in the manifest file");
    }
}
