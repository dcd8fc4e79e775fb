/* Stand-in for XXPermissions (com.hjq.permissions), not served: the answer to XXPermissions.request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is false when only some of the asked permissions were granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the user chose not to be asked again for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
