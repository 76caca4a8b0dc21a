/*
 * Offers three actions for a code passed in the "id" intent extra: copying it to the clipboard,
 * copying it and then opening a fixed web page, and placing a call to a fixed number. onCreate
 * inflates k2 and then sets up the toolbar and the blocks handed to x.d. A call needs CALL_PHONE.
 * When that permission is missing, the request goes through callPermissionLauncher, whose grant
 * callback runs callDisneySupport again; otherwise the code falls back to the dialer.
 */
package com.brisarix.telmex.ui.entertainment.recoverDisney

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.k2
import com.microsoft.clarity.tj.x
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

class RecoverAccountDisneyEntertainment : BaseActivity() {

    private lateinit var binding: k2
    /**
     * This is registered as a field initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires; a denial does nothing.
     */
    private val callPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            callDisneySupport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = k2.c(layoutInflater)
        setContentView(binding.g())

        setupToolbar()
        setupButtons()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.g)
        // The label shows the same "id" extra that is copied to the clipboard, and a missing extra
        // leaves the label empty.
        binding.h.text = intent.extras?.getString("id")
        binding.g.setNavigationOnClickListener {
            finish()
        }
        supportActionBar?.let {
            // This sets the activity title, which the support action bar then displays.
            title = "Entretenimiento"
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupButtons() {
        x.d(binding.e) {
            copyCodeToClipboard()

            // The code is copied first, so it is already on the clipboard when the page opens.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://survey.disneyplus.com/dtcvx_chat?language=es-MX&country=MX&product=Disney+")
            startActivity(intent)
        }

        x.d(binding.d) {
            callDisneySupport()
        }

        x.d(binding.i) {
            copyCodeToClipboard()
            Toast.makeText(this, "Código copiado", Toast.LENGTH_SHORT).show()
        }
    }

    private fun callDisneySupport() {
        // ACTION_CALL places the call directly and needs CALL_PHONE, while the ACTION_DIAL
        // fallback only opens the dialer with the same number and needs no permission.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:554 161 1106")
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(intent)
        } else {
            // The permission is only requested while no rationale has to be shown
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CALL_PHONE
                )
            ) {
                callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
            } else {
                startActivity(Intent(Intent.ACTION_DIAL, intent.data))
            }
        }
    }

    private fun copyCodeToClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("code", intent.extras?.getString("id"))
        clipboard.setPrimaryClip(clip)
    }

    override fun setupListeners() {

    }
}
