/*
 * Declares an activity that takes all of its behaviour from BaseActivity and adds no members of
 * its own.
 */
package pl.brilanex.asystentui

import pl.brilanex.asystentui.ui.BaseActivity

class PickerActivity : BaseActivity()
