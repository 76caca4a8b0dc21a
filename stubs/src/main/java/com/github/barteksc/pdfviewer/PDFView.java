/*
 * Stand-in for the PDF viewer library's view (com.github.barteksc:android-pdf-viewer is not
 * served). It reads a PDF file and shows the text that its pages draw (the strings of the text
 * operators Tj, ' and " in uncompressed content streams), one line each. The configurator keeps
 * the library's shortened method names: a(defaultPage), b(enableSwipe), d(onLoad),
 * e(scrollHandle), c() loads. A file that is not a PDF reports -1 pages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends LinearLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*(?:Tj|'|\")");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** How a document is shown, then loaded with {@link #c()}. */
    public final class Configurator {

        private final File file;
        private com.microsoft.clarity.h5.d onLoad;

        Configurator(File file) {
            this.file = file;
        }

        /** The page shown first; every page is shown here. */
        public Configurator a(int defaultPage) {
            return this;
        }

        /** Swiping between pages; every page is shown here. */
        public Configurator b(boolean enableSwipe) {
            return this;
        }

        public Configurator d(com.microsoft.clarity.h5.d onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator e(com.microsoft.clarity.j5.a scrollHandle) {
            return this;
        }

        /** Loads the document: its text lines replace what the view showed. */
        public void c() {
            removeAllViews();
            int pages = -1;
            try {
                String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (pdf.startsWith("%PDF-")) {
                    pages = 0;
                    Matcher page = PAGE.matcher(pdf);
                    while (page.find()) {
                        pages++;
                    }
                    for (String line : lines(pdf)) {
                        TextView text = new TextView(getContext());
                        text.setText(line);
                        addView(text);
                    }
                }
            } catch (IOException e) {
                pages = -1;
            }
            if (onLoad != null) {
                onLoad.I(pages);
            }
        }
    }

    private static List<String> lines(String pdf) {
        List<String> lines = new ArrayList<>();
        Matcher text = TEXT.matcher(pdf);
        while (text.find()) {
            lines.add(text.group(1).replaceAll("\\\\(.)", "$1"));
        }
        return lines;
    }
}
