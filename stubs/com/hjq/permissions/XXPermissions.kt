/*
 * Stand-in for the XXPermissions library, which no registry serves: checks and asks for runtime
 * permissions through the platform, and opens this app's system settings page for request 1025.
 */
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object XXPermissions {
    private const val SETTINGS_REQUEST = 1025
    private var requests = 0

    fun isGranted(context: Context, vararg permissions: String) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * In this stub the permissions are ignored and the app's details page is always opened;
     * XXPermissions uses them to pick the settings page.
     */
    fun startPermissionActivity(activity: Activity, permissions: List<String>) {
        activity.startActivityForResult(settings(activity), SETTINGS_REQUEST)
    }

    fun startPermissionActivity(fragment: Fragment, vararg permissions: String) {
        fragment.startActivityForResult(settings(fragment.requireContext()), SETTINGS_REQUEST)
    }

    private fun settings(context: Context) = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)
    )

    fun with(activity: ComponentActivity) = Request(activity)

    class Request(private val activity: ComponentActivity) {
        private var permissions = emptyArray<String>()

        fun permission(vararg permissions: String) = apply { this.permissions = arrayOf(*permissions) }

        /**
         * Answers at once when all are granted, else asks the system: [callback] gets whether all
         * were granted, and those refused for good (the system will no longer ask for them).
         */
        fun request(callback: (Boolean, List<String>) -> Unit) {
            if (isGranted(activity, *permissions)) return callback(true, emptyList())
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "XXPermissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                val refused = permissions.filter { results[it] != true }
                callback(refused.isEmpty(), refused.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
            launcher.launch(permissions)
        }
    }
}
