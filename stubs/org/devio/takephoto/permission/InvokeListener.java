// Stand-in for TakePhoto's permission.InvokeListener: checks the permission a TakePhoto call needs.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
