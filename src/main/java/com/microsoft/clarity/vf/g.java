package com.microsoft.clarity.vf;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.mainview.MainActivity;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.telmex.mitelmex.R;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter (shortened name) of the notifications inbox: one row per message with its title and when
 * it was sent. Opening a row marks the message read and opens the main screen on the section its
 * custom key "sectionID" names (the page it carries, if any, beside it), as a push does; removing one ({@link #remove(int)}, the inbox's swipe)
 * takes it off the list, marks it read and reports how many are left.
 */
public class g extends RecyclerView.Adapter<g.MessageHolder> {

    private final List<InboxMessage> messages;
    private final Context context;
    private final Function1<Integer, Unit> onCountChanged;

    public g(List<InboxMessage> messages, Context context, Function1<Integer, Unit> onCountChanged) {
        this.messages = messages;
        this.context = context;
        this.onCountChanged = onCountChanged;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox_message, parent, false);
        return new MessageHolder(row);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        InboxMessage message = messages.get(position);
        Date sent = message.sendDateUtc();
        holder.date.setText(sent == null ? context.getString(R.string.inbox_message_undated)
                : DateFormat.getMediumDateFormat(context).format(sent) + " "
                + DateFormat.getTimeFormat(context).format(sent));
        if (message.title() != null) {
            holder.title.setText(message.title());
        } else {
            holder.title.setText("");
        }
        holder.itemView.setOnClickListener(v -> open(message));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** Takes the message at that position off the inbox list; a position outside it is ignored. */
    public void remove(int position) {
        if (position < 0 || position >= messages.size()) {
            return;
        }
        InboxMessage removed = messages.remove(position);
        markRead(removed);
        notifyItemRemoved(position);
        onCountChanged.invoke(messages.size());
    }

    private void open(InboxMessage message) {
        markRead(message);
        String section = message.customKeys().get("sectionID");
        if (section == null) {
            return;
        }
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra("IS_FROM_PUSH", true)
                .putExtra("PUSH_TAG", section.toUpperCase())
                .putExtra("URL_FROM_PUSH", message.url())
                .putExtra("BUTTON_TITLE_PUSH", message.customKeys().get("buttonTitle"))
                .putExtra("REQUEST_ID_NOTIFICATION", message.id())
                .putExtra("IS_SYSTEM_NOTIFICATION_SELECTED", false));
    }

    private static void markRead(InboxMessage message) {
        MarketingCloudSdk.requestSdk(sdk -> sdk.getInboxMessageManager().setMessageRead(message));
    }

    static final class MessageHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView date;

        MessageHolder(View row) {
            super(row);
            title = row.findViewById(R.id.tv_inbox_message_title);
            date = row.findViewById(R.id.tv_inbox_message_date);
        }
    }
}
