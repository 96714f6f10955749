/*
 * Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, served from JitPack, not
 * Maven Central). Only the members this project calls: the (Context, AttributeSet) constructor and
 * fromBytes(...).load(). It does not render: the platform PdfRenderer needs a native file
 * descriptor that Robolectric can't give, so each page of the document (counted in the file) shows
 * as a white sheet with the text strings of its uncompressed content stream.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ScrollView {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n(.*?)endstream", Pattern.DOTALL);
    private static final Pattern STRING = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)", Pattern.DOTALL);

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            pages.removeAllViews();
            String document = new String(bytes, StandardCharsets.ISO_8859_1);
            int count = 0;
            for (Matcher m = PAGE.matcher(document); m.find(); ) count++;
            List<String> texts = new ArrayList<>();
            for (Matcher m = STREAM.matcher(document); m.find(); ) {
                StringBuilder text = new StringBuilder();
                for (Matcher s = STRING.matcher(m.group(1)); s.find(); ) {
                    text.append(s.group(1).replaceAll("\\\\(.)", "$1")).append('\n');
                }
                texts.add(text.toString().trim());
            }
            int width = getResources().getDisplayMetrics().widthPixels;
            int padding = width / 12;
            for (int i = 0; i < count; i++) {
                TextView page = new TextView(getContext());
                page.setBackgroundColor(Color.WHITE);
                page.setTextColor(Color.BLACK);
                page.setPadding(padding, padding, padding, padding);
                page.setMinHeight(width * 842 / 595);
                String text = i < texts.size() ? texts.get(i) : "";
                page.setText(text.isEmpty() ? "Page " + (i + 1) + " of " + count : text);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = padding / 4;
                pages.addView(page, params);
            }
        }
    }
}
