package com.microsoft.clarity.vf;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.telmex.mitelmex.R;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter (shortened name) of the notifications inbox: one row per message with when it was sent.
 * Opening a row marks the message read; removing one ({@link #remove(int)}, the inbox's swipe)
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
        holder.itemView.setOnClickListener(v -> markRead(message));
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

    private static void markRead(InboxMessage message) {
        MarketingCloudSdk.requestSdk(sdk -> sdk.getInboxMessageManager().setMessageRead(message));
    }

    static final class MessageHolder extends RecyclerView.ViewHolder {

        final TextView date;

        MessageHolder(View row) {
            super(row);
            date = row.findViewById(R.id.tv_inbox_message_date);
        }
    }
}
