/*
 * Package-private, so only code in runtimepermissions can name these three states.
 */
package com.belvoro.xym.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
