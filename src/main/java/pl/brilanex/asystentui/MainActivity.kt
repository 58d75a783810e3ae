/*
 * Hosts the page's WebView screen and routes native input into it. Toolbar FABs, drawer items,
 * back presses, incoming intents and, on Zebra devices, DataWedge scan and RFID broadcasts all
 * reach the HomeFragment returned by findWebViewFragment. onCreate stores the activity as
 * UI.mainActivity, which the push and SMS code read to reach the page. The DataWedge receiver is
 * registered in onCreate and unregistered in onDestroy under the same isZebraDevice check, so the
 * two must stay paired. When no HomeFragment is attached, every forwarding call does nothing.
 */
package pl.brilanex.asystentui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import pl.brilanex.asystentui.common.Receiver
import pl.brilanex.asystentui.common.enums.CodeFormat
import pl.brilanex.asystentui.common.json.CodeInfoJson
import pl.brilanex.asystentui.common.json.PhotoInfoJson
import pl.brilanex.asystentui.common.json.RFIDTagJson
import pl.brilanex.asystentui.common.json.SignInfoJson
import pl.brilanex.asystentui.databinding.ActivityMainBinding
import pl.brilanex.asystentui.databinding.NavHeaderMainBinding
import pl.brilanex.asystentui.ui.BaseActivity
import pl.brilanex.asystentui.ui.home.HomeFragment
import pl.brilanex.asystentui.zebra.ZebraUtils
import unnamed.CallbackDispatcher
import unnamed.DispatchRunnable

/**
 * The app's main screen: toolbar, end drawer, the FABs whose defaults come from the page's view
 * state, and the WebView screen (HomeFragment) in nav_graph.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    lateinit var binding: ActivityMainBinding
    lateinit var headerBinding: NavHeaderMainBinding
    val drawer: DrawerLayout
        get() = binding.drawerLayout

    /**
     * Sent by the scan FAB as it stands at click time; it starts empty with CodeFormat.ALL until
     * replaced.
     */
    var codeInfo = CodeInfoJson("", CodeFormat.ALL, "", "")
    /**
     * Sent by the photo FAB in the same way, empty until replaced.
     */
    var photoInfo = PhotoInfoJson("")
    var signInfo = SignInfoJson("")

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view work, so that code reading UI.mainActivity, such as the push service
        // and SmsSender, gets this instance.
        UI.mainActivity = this
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)
        headerBinding = NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
        binding.navView.setNavigationItemSelectedListener(this)
        binding.appBarMain.scanBarcode.setOnClickListener { findWebViewFragment()?.scanBarcode(codeInfo) }
        binding.appBarMain.takePhoto.setOnClickListener { findWebViewFragment()?.takePhoto(photoInfo) }
        // Enabled from the start, so back presses never reach the default handling;
        // CallbackDispatcher case 16 decides what happens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CallbackDispatcher(this@MainActivity, 16).invoke(null)
            }
        })
        // The launch intent goes through DispatchRunnable case 16, the same path onNewIntent uses
        // for later intents.
        DispatchRunnable(16, this, intent).run()
        if (ZebraUtils.isZebraDevice()) {
            ZebraUtils.createProfile(this, getString(R.string.app_name))
            // Both actions carry the package name; the receiver tells them apart by the .RFID
            // action and treats anything else as a scan.
            val filter = IntentFilter("$packageName.SCAN")
            filter.addAction("$packageName.RFID")
            // Exported, since the broadcasts come from DataWedge, a separate app.
            ContextCompat.registerReceiver(this, dataWedgeReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun onDestroy() {
        if (ZebraUtils.isZebraDevice()) {
            // The receiver is registered only on Zebra devices, and unregistering one that was
            // never registered throws IllegalArgumentException.
            unregisterReceiver(dataWedgeReceiver)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DispatchRunnable(16, this, intent).run()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = findWebViewFragment()
        when (item.itemId) {
            R.id.nav_refresh -> fragment?.reload()
            R.id.nav_console -> fragment?.showConsole()
            // The downloads item does nothing when the view state has no downloadsUrl.
            R.id.nav_downloads_brilanex -> UI.viewStateJson.downloadsUrl?.let { fragment?.navigate(it) }
        }
        // Every item, known or not, closes the drawer and is reported as handled.
        drawer.closeDrawer(GravityCompat.END)
        return true
    }

    fun context(): Context = this

    fun findWebViewFragment(): HomeFragment? {
        // Null when the nav host is missing or none of its children is a HomeFragment, so callers
        // using ?. then skip their action.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment?
        return host?.childFragmentManager?.fragments?.firstOrNull { it is HomeFragment } as HomeFragment?
    }

    fun js(script: String) {
        findWebViewFragment()?.js(script)
    }

    /** A code read by a hardware scanner goes to the page as an `onBarcode` event. */
    fun onBarcode(format: String, code: String) {
        findWebViewFragment()?.dispatchEvent("onBarcode", hashMapOf("format" to format, "code" to code))
    }

    /**
     * DataWedge output of the profile made at start: a `.SCAN` goes to onBarcode with its label
     * type, the tags of an `.RFID` (one a line) go to the page through onRFID.
     */
    private val dataWedgeReceiver = Receiver.receive { _, intent ->
        val data = intent.getStringExtra(ZebraUtils.DATAWEDGE_KEY_DATA)
            ?: intent.getStringExtra(ZebraUtils.DATAWEDGE_KEY_DATA_LEGACY) ?: return@receive
        // A broadcast with neither data key has already returned above, so data is never null
        // here.
        if (intent.action == "$packageName.RFID") {
            // Blank lines are dropped and each tag is trimmed, so "E200\n\n E201 " becomes two
            // tags, E200 and E201, sent to the page as one JSON array.
            val tags = data.lines().filter { it.isNotBlank() }.map { RFIDTagJson(it.trim()) }
            findWebViewFragment()?.onRFID(Gson().toJson(tags))
        } else {
            // The label type falls back to the legacy key and then to "", so onBarcode always gets
            // a format string.
            val labelType = intent.getStringExtra(ZebraUtils.DATAWEDGE_KEY_LABEL_TYPE)
                ?: intent.getStringExtra(ZebraUtils.DATAWEDGE_KEY_LABEL_TYPE_LEGACY) ?: ""
            onBarcode(labelType, data)
        }
    }
}
