package pl.brilanex.asystentui.ui.picture_grid

import android.net.Uri
import java.util.UUID

/**
 * One photo of the request: its (edited) picture, the user's description and the guid by which
 * the page tells the photos apart. Editing it again keeps the guid.
 */
class PhotoModel(
    var uri: Uri,
    var description: String?,
    val guid: String = UUID.randomUUID().toString()
)
