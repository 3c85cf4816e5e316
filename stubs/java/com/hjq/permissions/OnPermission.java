// Replacement for XXPermissions (not the real library): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

/**
 * hasPermission gets the granted permissions (all = every requested one was granted);
 * noPermission gets the denied ones (never = at least one of them may not be asked again).
 * A partial grant calls both.
 */
public interface OnPermission {

    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
