package com.microsoft.clarity.ig;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter (shortened name) of the banner slider of the offers without a session: one page per
 * drawable; a tap on a page hands its drawable id to the block, which picks what to open.
 */
public class b extends RecyclerView.Adapter<b.a> {

    /** The page of one slide. */
    public static class a extends RecyclerView.ViewHolder {
        final ImageView image;

        a(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    private final List<Integer> images;
    private final Function1<Integer, Unit> onSlideClick;

    public b(List<Integer> images, Function1<Integer, Unit> onSlideClick) {
        this.images = images;
        this.onSlideClick = onSlideClick;
    }

    @NonNull
    @Override
    public a onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_slider, parent, false);
        return new a(image);
    }

    @Override
    public void onBindViewHolder(@NonNull a holder, int position) {
        int drawable = images.get(position);
        holder.image.setImageResource(drawable);
        holder.image.setOnClickListener(view -> onSlideClick.invoke(drawable));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
