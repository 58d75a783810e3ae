package pl.brilanex.asystentui.ui.picture_editor

/**
 * Lists picture editor tool kinds as plain constants with no attached values.
 */
enum class ToolType {
   BRUSH, SHAPE, TEXT, ERASER, FILTER, EMOJI, STICKER
}
