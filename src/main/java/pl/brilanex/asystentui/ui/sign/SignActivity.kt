package pl.brilanex.asystentui.ui.sign

import android.os.Bundle
import pl.brilanex.asystentui.common.IntentExtras
import pl.brilanex.asystentui.databinding.ActivitySignBinding
import pl.brilanex.asystentui.ui.BaseActivity
import unnamed.SignPadClickListener

/**
 * Signature screen: the request's description above the pad; clear empties the pad and save
 * returns the strokes as a PNG file (SignPadClickListener).
 */
class SignActivity : BaseActivity() {
    lateinit var binding: ActivitySignBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing description extra leaves the text empty.
        binding.signaturePadDescription.text = intent.getStringExtra(IntentExtras.DESCRIPTION)
        // Kind 0 clears the pad and kind 1 saves it.
        binding.clearButton.setOnClickListener(SignPadClickListener(this, 0))
        binding.saveButton.setOnClickListener(SignPadClickListener(this, 1))
    }
}
