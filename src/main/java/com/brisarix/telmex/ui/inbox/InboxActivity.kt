/*
 * Shows the Marketing Cloud inbox messages in a list, newest first, or an empty state when there
 * are none. onCreate binds the layout, sets up the toolbar and chat button, then asks for the SDK.
 * Once the SDK is ready, its callback reads the inbox, sorts it and chooses the empty or filled
 * view. onResume makes the same request, so each return to the screen rebuilds the list with a new
 * adapter.
 */
package com.brisarix.telmex.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brisarix.telmex.ui.base.BaseActivity
import com.microsoft.clarity.kd.c1
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

class InboxActivity : BaseActivity() {

    private lateinit var binding: c1
    /**
     * A message count equal to this value means there is nothing to list.
     */
    private val emptyCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = c1.c(layoutInflater)
        setContentView(binding.g())
        setupLayout()
        setupChatButton()
        requestMessages()
    }

    override fun configureLayout() {

    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view every time it comes to the foreground, before the list is
        // reloaded.
        trackContentEvent("screen_view", "", "", "Notificaciones", "", "")
        requestMessages()
    }

    private fun setupLayout() {
        setupToolbar()
    }

    private fun setupChatButton() {
        com.microsoft.clarity.tj.x.d(binding.c) {
            goChat()
        }
    }

    private fun goChat() {
       goToChat("")
    }

    private fun setupToolbar() {
        val toolbar = binding.g
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finishOnNavigate(it) }
        supportActionBar?.apply {
            this@InboxActivity.title = "Notificaciones"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun finishOnNavigate(view: View) {
        this.finish()
    }

    private fun requestMessages() {
        // The lambda runs only once the SDK instance is available, so fetching waits for SDK
        // initialisation.
        MarketingCloudSdk.requestSdk { sdk ->
            fetchMessages(sdk)
        }
    }

    private fun fetchMessages(sdk: MarketingCloudSdk) {
        val messages = sdk.inboxMessageManager.messages.sortedWith(MessageDateComparator())
        updateMessages(messages.size, messages.toMutableList())
    }

    // Newest messages first
    private class MessageDateComparator : Comparator<InboxMessage> {
        override fun compare(message1: InboxMessage, message2: InboxMessage): Int {
            // The arguments are swapped to reverse the natural order. For a message sent on the
            // 5th and another sent on the 3rd, the one from the 5th compares as smaller and is
            // placed first.
            return compareValues(message2.sendDateUtc(), message1.sendDateUtc())
        }
    }

    private fun updateMessages(count: Int, messages: MutableList<InboxMessage>) {

        if (count == emptyCount) {
            showEmptyState()
        } else {
            showMessages(messages)
        }

    }

    private fun showEmptyState() {
        binding.e.visibility = View.GONE
        binding.d.visibility = View.VISIBLE
    }

    private fun showMessages(messages: MutableList<InboxMessage>) {
        binding.e.visibility = View.VISIBLE
        binding.d.visibility = View.GONE
        // The adapter reports a count back. When that count drops to zero, the same views as in
        // showEmptyState are toggled, so the screen switches to its empty state without another
        // fetch.
        val messageAdapter = com.microsoft.clarity.vf.g(messages, this) { count: Int ->
            if (count == emptyCount) {
                binding.e.visibility = View.GONE
                binding.d.visibility = View.VISIBLE
            }
        }

        binding.f.apply {
            // A new layout manager and adapter are set on every load, replacing any previous ones.
            layoutManager = LinearLayoutManager(this@InboxActivity)
            adapter = messageAdapter
        }

        com.microsoft.clarity.wj.f.c(this, binding.f, messageAdapter)
    }

}
