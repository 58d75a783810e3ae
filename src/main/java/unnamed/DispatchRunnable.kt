/*
 * Defers work onto a Runnable whose integer caseId picks one of three branches, each casting
 * target and argument to the types that branch needs. Case 16 forwards a notification click action
 * from an Intent to MainActivity. Case 17 applies a ViewStateJson to MainActivity's toolbar
 * buttons, drawer menu, stored info objects, location request, header and action bar. Case 21
 * finishes a photo tap in the grid. Any other caseId does nothing, and a caseId paired with target
 * or argument of the wrong type fails with a ClassCastException when run.
 */
package unnamed

import android.content.Intent
import android.view.View
import pl.brilanex.asystentui.MainActivity
import pl.brilanex.asystentui.R
import pl.brilanex.asystentui.UI
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.common.helpers.MenuItemHelper
import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.LocationInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.common.json.ViewStateJson
import pl.brilanex.asystentui.ui.picture_grid.PhotoAdapter
import pl.brilanex.asystentui.ui.picture_grid.PhotoModel

/** Runs one of several deferred callbacks, chosen by [caseId], on [target] with [argument]. */
public class DispatchRunnable(val caseId: Int, val target: Any?, val argument: Any?) : Runnable {
  @Override
  public override fun run() {
    when (caseId) {
      16 -> {
        val target = target as MainActivity
        val argument = argument as Intent
        // Only a non-null notificationClickAction extra is passed to js; an Intent without it is
        // ignored.
        val stringExtra = argument.getStringExtra("notificationClickAction")
        if (stringExtra != null) {
          target.js(stringExtra)
        }
      }
      17 -> {
        val target = target as ViewStateJson
        val argument = argument as MainActivity
        val minimalDistance = 5.0F
        val updateInterval = 10000L
        val takePhotoButton = target.takePhotoButton
        // Null means the state says nothing about this button, so its visibility is left as is;
        // true shows it and false hides it with GONE, which also removes it from layout.
        if (takePhotoButton != null) {
          val binding = argument.binding
          val applicationBar = binding.appBarMain
          val takePhoto = applicationBar.takePhoto
          takePhoto.setVisibility(if(takePhotoButton) View.VISIBLE else View.GONE)
        }
        val scanBarcodeButton = target.scanBarcodeButton
        if (scanBarcodeButton != null) {
          val binding = argument.binding
          val applicationBar = binding.appBarMain
          val scanBarcode = applicationBar.scanBarcode
          scanBarcode.setVisibility(if(scanBarcodeButton) android.view.View.VISIBLE else android.view.View.GONE)
        }
        // In debug mode the console entry is not touched here; otherwise it is toggled only when
        // the incoming state mentions it, with the visibility itself read from the shared
        // UI.viewStateJson.
        if (UI.isDebugMode() == false && target.showConsoleButton != null) {
          val binding = argument.binding
          val menu = binding.navView.getMenu()
          val menuTitle = argument.getString(R.string.menu_console)
          val item = MenuItemHelper.findItemByName(menu, menuTitle)
          if (item != null) {
            item.setVisible(UI.viewStateJson.showConsoleButton == true)
          }
        }
        // The downloads entry is updated on every run, visible exactly when UI.viewStateJson has a
        // downloadsUrl; findItemByName finds it by its localized title, and a missing item is
        // skipped.
        val binding = argument.binding
        val menu = binding.navView.getMenu()
        val menuTitle = argument.getString(R.string.menu_downloads_brilanex)
        val item = MenuItemHelper.findItemByName(menu, menuTitle)
        if (item != null) {
          item.setVisible(UI.viewStateJson.downloadsUrl != null)
        }
        // Each info object falls back to an empty default when the state field is null or reading
        // it throws, so this branch always assigns codeInfo, photoInfo and signInfo.
        try {
          argument.codeInfo = target.scanBarcodeInfoJson ?: CodeInfoJson("", CodeFormat.ALL, "", "")
        } catch (exception: Exception) {
          argument.codeInfo = CodeInfoJson("", CodeFormat.ALL, "", "")
        }
        try {
          argument.photoInfo = target.photoInfoJson ?: PhotoInfoJson("")
        } catch (exception: Exception) {
          argument.photoInfo = PhotoInfoJson("")
        }
        try {
          argument.signInfo = target.signInfoJson ?: SignInfoJson("")
        } catch (exception: Exception) {
          argument.signInfo = SignInfoJson("")
        }
        // Without usable location info the defaults are 10000 and 5.0F with accurate location off,
        // and null fields inside a supplied LocationInfoJson fall back to the same values before
        // configureLocationRequest.
        val locationInfo = try {
          target.locationInfoJson ?: LocationInfoJson(updateInterval, minimalDistance, false)
        } catch (exception: Exception) {
          LocationInfoJson(updateInterval, minimalDistance, false)
        }
        UI.locationManager.configureLocationRequest(
          locationInfo.updateInterval ?: updateInterval,
          locationInfo.minimalDistance ?: minimalDistance,
          locationInfo.accurateLocation ?: false
        )
        // Header texts are overwritten only when a value is present, so null keeps the previous
        // text.
        val cloudId = target.cloudId
        if (cloudId != null) {
          argument.headerBinding.cloudId.setText(cloudId)
        }
        val userEmail = target.userEmail
        if (userEmail != null) {
          argument.headerBinding.userEmail.setText(userEmail)
        }
        val userName = target.userName
        if (userName != null) {
          argument.headerBinding.userName.setText(userName)
        }
        val caption = target.headerCaption
        val showTitlebar: Boolean? = target.showTitlebar
        // False hides the action bar only outside debug mode, true shows it, and null leaves it
        // unchanged.
        if (showTitlebar != null) {
          if (showTitlebar == false) {
            if (!UI.isDebugMode()) {
              val platformActionBar = argument.getSupportActionBar()
              if (platformActionBar != null) {
                platformActionBar.hide()
              }
            }
          } else {
            val platformActionBar = argument.getSupportActionBar()
            if (platformActionBar != null) {
              platformActionBar.show()
            }
          }
        }
      }
      21 -> {
        val target = target as PhotoAdapter.PhotoViewHolder
        val argument = argument as PhotoModel
        val progressBar = target.progressBar
        // The bar is filled first, the click callback then gets the PhotoModel, and only after
        // that call returns is the bar hidden.
        progressBar.progress = 100.0F
        target.onPhotoClick.invoke(argument)
        progressBar.setVisibility(android.view.View.GONE)
      }
    }
  }
}
