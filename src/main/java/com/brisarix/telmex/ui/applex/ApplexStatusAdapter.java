/*
 * Binds a list of ApplexStatusModel entries into RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates the aa layout and hands only its root view to a StatusViewHolder,
 * which builds its own aa from that view. onBindViewHolder sends each model through the static
 * bind into bindModel. bindModel picks which views to show from the model's current flag, id,
 * urlFollow and action list, and then colours the row. A click on an action view goes through an
 * ActionClickListener tied to one action and calls the StatusActionListener that every holder
 * shares with the adapter.
 */
package com.brisarix.telmex.ui.applex;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.model.applex.ApplexStatusModel;
import com.microsoft.clarity.kd.aa;
import com.telmex.mitelmex.R;

import java.util.List;
import androidx.core.content.ContextCompat;

public class ApplexStatusAdapter extends RecyclerView.Adapter<ApplexStatusAdapter.StatusViewHolder> {

    /**
     * The list is kept as passed, with no copy. It may be null, and getItemCount then reports zero
     * rows, so onBindViewHolder never indexes into it.
     */
    private List<ApplexStatusModel> statuses;
    /**
     * One listener for the whole adapter: each holder gets it, and each ActionClickListener it
     * creates gets it too.
     */
    private StatusActionListener listener;


    public ApplexStatusAdapter(List<ApplexStatusModel> statuses, StatusActionListener listener) {
         this.statuses = statuses;
         this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
        StatusViewHolder.bind(holder, statuses.get(position));
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        aa binding = aa.c(LayoutInflater.from(parent.getContext()), parent, false);
        // Only the root view is passed on, and the holder builds a fresh aa from it.
        return new StatusViewHolder(binding.g(), listener);
    }

    @Override
    public int getItemCount() {
        return statuses != null ? statuses.size() : 0;
    }

    /**
     * There is one callback per action constant, and ActionClickListener.onClick picks which one
     * to call.
     */
    interface StatusActionListener {

       void onReschedule();

        void onCall();

        void onChat();

        void onFollow();

    }


    /**
     * Rows are recycled. bindModel first hides the buttons and description, then sets the
     * visibility, text and listeners that the chosen branch touches; any other view keeps
     * whatever the row last held.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder {

        private aa binding;
        private ApplexStatusAdapter.StatusActionListener listener;


        /**
         * Each instance is fixed to one action when it is created. Rebinding a row sets a new
         * instance on the view and replaces the old one.
         */
        class ActionClickListener implements View.OnClickListener {

            private ApplexStatusModel.ApplexStatusAction action;
            private ApplexStatusAdapter.StatusActionListener listener;

            public ActionClickListener(ApplexStatusModel.ApplexStatusAction action, ApplexStatusAdapter.StatusActionListener listener) {
                this.action = action;
                this.listener = listener;
            }


            @Override
            public void onClick(View v) {

                // action must not be null, since a switch on a null enum throws
                // NullPointerException when clicked. A constant outside the four cases makes no
                // call.
                switch (action) {
                    case RESCHEDULE:
                        listener.onReschedule();
                        break;
                    case CALL:
                        listener.onCall();
                        break;
                    case CHAT:
                        listener.onChat();
                        break;
                    case FOLLOW:
                        listener.onFollow();
                        break;
                }

            }
        }


        public StatusViewHolder(@NonNull View itemView, ApplexStatusAdapter.StatusActionListener listener) {
            super(itemView);
            // This binding is built from itemView alone, so it reaches the same views that the
            // inflating binding created.
            this.binding = aa.a(itemView);
            this.listener = listener;
        }


        static void bind(ApplexStatusAdapter.StatusViewHolder holder, ApplexStatusModel model) {
            holder.bindModel(model);
        }


        /**
         * getId() and getUrlFollow() must not be null, because contentEquals and isEmpty are
         * called on them. A row that is not current only gets title, description and colours, and
         * b_3, c, d and i stay hidden.
         */
        private void bindModel(ApplexStatusModel model) {
            binding.b_3.setVisibility(View.GONE);
            binding.c.setVisibility(View.GONE);
            binding.d.setVisibility(View.GONE);
            binding.i.setVisibility(View.GONE);
            // The description text is set in every case, but it only shows in branches that make i
            // visible.
            binding.j.setText(model.getTitle());
            binding.i.setText(model.getDescription());
            // A current row with id "TW" shows f with the technical icon and makes i visible,
            // whatever its urlFollow holds.
            if (model.isCurrentStatus() && model.getId().contentEquals("TW")){
                // This needs an exact, case-sensitive match with the whole text, including the
                // double space. In this case b_3 and c stay hidden and no action is bound.
                if(model.getUrlFollow().contentEquals("Técnico fuera  del domicilio")){
                    binding.b_3.setVisibility(View.GONE);
                    binding.c.setVisibility(View.GONE);
                    binding.f.setVisibility(View.VISIBLE);
                    binding.i.setVisibility(View.VISIBLE);
                    binding.f.setVisibility(View.VISIBLE);
                    binding.f.setImageResource(R.drawable.ic_technical);
                }else {
                    // b_3 shows only when urlFollow is non-empty. For example, urlFollow "" keeps
                    // it hidden.
                    if (!model.getUrlFollow().isEmpty()) {
                        binding.b_3.setVisibility(View.VISIBLE);
                    } else {
                        binding.b_3.setVisibility(View.GONE);

                    }

                    binding.f.setVisibility(View.VISIBLE);
                    binding.f.setImageResource(R.drawable.ic_technical);

                    if (!model.getUrlFollow().isEmpty()) {
                        binding.b_3.setVisibility(View.VISIBLE);
                    } else {
                        binding.b_3.setVisibility(View.GONE);

                    }

                    binding.c.setVisibility(View.GONE);
                    binding.i.setVisibility(View.VISIBLE);
                    // Skipped when there are no actions. An empty urlFollow hides b_3, but it
                    // still gets the first action's label and listener.
                    if (!model.getActions().isEmpty()) {
                        binding.b_3.setText(model.getActions().get(0).getLabel());
                        binding.b_3.setOnClickListener(new ActionClickListener(model.getActions().get(0), listener));
                    }

                }

            }   else  if ( model.isCurrentStatus() && model.getId().contentEquals("OR")  && model.getUrlFollow().contentEquals("115")) {
                // This branch needs all three conditions: current, id "OR" and urlFollow exactly
                // "115". For example, with actions [A, B], b_3 shows A and d shows B. With one
                // action, d is visible but gets no new text or listener on this pass. A current
                // "OR" row with any other urlFollow falls to the next branch.
                binding.c.setVisibility(View.GONE);
                binding.b_3.setVisibility(View.VISIBLE);
                binding.d.setVisibility(View.VISIBLE);
                binding.i.setVisibility(View.VISIBLE);
                binding.h.setVisibility(View.VISIBLE);
                binding.g.setVisibility(View.VISIBLE);

                if (!model.getActions().isEmpty()) {

                    binding.b_3.setText(model.getActions().get(0).getLabel());
                    binding.b_3.setOnClickListener(new ActionClickListener(model.getActions().get(0), listener));

                    if (model.getActions().size() >= 2) {

                        binding.d.setText(model.getActions().get(1).getLabel());
                        binding.d.setOnClickListener(new ActionClickListener(model.getActions().get(1), listener));

                    }

                }

            } else if ( model.isCurrentStatus()) {

                // This covers any other current row. For example, id "XY" with actions [A, B]
                // shows b_3 as A and c as B. With no actions, only i is shown.
                binding.i.setVisibility(View.VISIBLE);

                if (!model.getActions().isEmpty()) {

                    binding.b_3.setVisibility(View.VISIBLE);
                    binding.b_3.setText(model.getActions().get(0).getLabel());
                    binding.b_3.setOnClickListener(new ActionClickListener(model.getActions().get(0), listener));

                    if (model.getActions().size() >= 2) {
                        binding.c.setVisibility(View.VISIBLE);
                        binding.c.setText(model.getActions().get(1).getLabel());
                        binding.c.setOnClickListener(new ActionClickListener(model.getActions().get(1), listener));

                    }

                }

            }

            // Colours are applied after the branch and before the id checks below, so those checks
            // can override k and l.
            applyStatusColors(model.isCurrentStatus(), model.isCompleted());

            // l is only ever made visible here, never hidden, so an "OR" row keeps whatever
            // visibility its view last had.
            if (!model.getId().contentEquals("OR")) {
                binding.l.setVisibility(View.VISIBLE);
            }

            // This runs after applyStatusColors, which makes k visible for a current row, so k
            // still ends up hidden for "OI".
            if (model.getId().contentEquals("OI")) {
                binding.k.setVisibility(View.GONE);
            }

        }


        /**
         * current wins over completed. Only the completed branch sets a color filter on e; the
         * other branches clear it.
         */
        private void applyStatusColors(boolean current, boolean completed) {

            if (current) {

                // Only the current branch changes k's visibility. The other branches just recolour
                // k.
                binding.k.setVisibility(View.VISIBLE);
                binding.e.setImageResource(R.drawable.ic_on_status_vector);
                binding.e.clearColorFilter();

                binding.l.setBackgroundColor(itemView.getResources().getColor(R.color.colorPrimary));
                binding.k.setBackgroundColor(itemView.getResources().getColor(R.color.colorPrimary));

            } else if (completed) {

                binding.e.setImageResource(R.drawable.ic_on_status_vector);

                int color = ContextCompat.getColor(itemView.getContext(), R.color.selected_blue);
                binding.e.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                binding.l.setBackgroundColor(itemView.getResources().getColor(R.color.selected_blue));
                binding.k.setBackgroundColor(itemView.getResources().getColor(R.color.selected_blue));

            } else {

                // A row that is neither current nor completed gets the off icon, with the same
                // colorPrimary bars as a current row.
                binding.e.setImageResource(R.drawable.ic_off_status_vector);
                binding.e.clearColorFilter();
                binding.l.setBackgroundColor(itemView.getResources().getColor(R.color.colorPrimary));
                binding.k.setBackgroundColor(itemView.getResources().getColor(R.color.colorPrimary));

            }

        }


    }


}
