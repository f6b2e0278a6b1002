/*
 * Builds a PermissionLauncher whose result handler is registered on this fragment.
 */
package app.permission

import androidx.fragment.app.Fragment

fun Fragment.createPermissionLauncher() = PermissionLauncher(this)
