/*
 * Stands in for the native pdfsdk engine behind com.lannorel.pdf.core.textedit.PDFTextEdit: a
 * Robolectric shadow over Apache PDFBox. A page's text is read glyph by glyph (with the text
 * operator of the page content that showed it, and its fill colour) and grouped into lines by
 * baseline, top to bottom. Replacing a line empties the strings of the operators that showed it
 * in the page's own content streams and writes the new text at the line's start in a content
 * stream added to the page; new text is written the same way. Bold is drawn as filled and stroked
 * text, italic with a slanted text matrix.
 */
package com.lannorel.pdf.host;

import com.lannorel.pdf.core.textedit.PDFTextEdit;
import com.lannorel.pdf.host.PdfEngine.Page;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColorN;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingColorSpace;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceCMYKColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceGrayColor;
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceRGBColor;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.pdfbox.util.Matrix;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

@Implements(PDFTextEdit.class)
public class ShadowPDFTextEdit {

    /** A glyph: the index of the text operator that showed it (-1 inside a form), where, which colour. */
    private static final class Glyph {
        final int op;
        final TextPosition tp;
        final int color;

        Glyph(int op, TextPosition tp, int color) {
            this.op = op;
            this.tp = tp;
            this.color = color;
        }

        float x() {
            return tp.getTextMatrix().getTranslateX();
        }

        float y() {
            return tp.getTextMatrix().getTranslateY();
        }
    }

    private static final class Line {
        final List<Glyph> glyphs = new ArrayList<>();

        Glyph first() {
            return glyphs.get(0);
        }

        float size() {
            return first().tp.getFontSizeInPt();
        }

        float[] rect() {
            Glyph last = glyphs.get(glyphs.size() - 1);
            return new float[]{first().x(), first().y() + size() * 0.8f, last.x() + last.tp.getWidth(), first().y() - size() * 0.25f};
        }

        String text() {
            StringBuilder sb = new StringBuilder();
            float end = Float.NaN;
            for (Glyph g : glyphs) {
                if (!Float.isNaN(end) && g.x() - end > g.tp.getWidthOfSpace() * 0.5f && !sb.toString().endsWith(" ")) sb.append(' ');
                sb.append(g.tp.getUnicode());
                end = g.x() + g.tp.getWidth();
            }
            return sb.toString();
        }
    }

    /** Reads a page's glyphs with their text operator and fill colour. */
    private static final class Reader extends PDFTextStripper {
        final List<Glyph> glyphs = new ArrayList<>();
        private int op, depth;

        Reader() {
            addOperator(new SetNonStrokingColorSpace(this));
            addOperator(new SetNonStrokingColor(this));
            addOperator(new SetNonStrokingColorN(this));
            addOperator(new SetNonStrokingDeviceGrayColor(this));
            addOperator(new SetNonStrokingDeviceRGBColor(this));
            addOperator(new SetNonStrokingDeviceCMYKColor(this));
        }

        @Override
        protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
            if (depth == 0 && isShowText(operator.getName())) op++;
            super.processOperator(operator, operands);
        }

        @Override
        public void showForm(PDFormXObject form) throws IOException {
            depth++;
            try {
                super.showForm(form);
            } finally {
                depth--;
            }
        }

        @Override
        protected void processTextPosition(TextPosition text) {
            int color;
            try {
                color = getGraphicsState().getNonStrokingColor().toRGB();
            } catch (IOException | RuntimeException e) {
                color = 0;
            }
            glyphs.add(new Glyph(depth == 0 ? op : -1, text, color));
        }
    }

    private static boolean isShowText(String name) {
        return name.equals("Tj") || name.equals("TJ") || name.equals("'") || name.equals("\"");
    }

    private static final Map<Page, List<Line>> LINES = new WeakHashMap<>();

    /** The page's lines, top to bottom (read again after each edit). */
    private static List<Line> lines(Page p) {
        synchronized (LINES) {
            List<Line> lines = LINES.get(p);
            if (lines != null) return lines;
            Reader reader = new Reader();
            int page = p.index() + 1;
            reader.setStartPage(page);
            reader.setEndPage(page);
            try {
                reader.getText(p.doc.pd);
            } catch (IOException e) {
                return new ArrayList<>();
            }
            List<Glyph> glyphs = new ArrayList<>();
            for (Glyph g : reader.glyphs) {
                if (!g.tp.getUnicode().trim().isEmpty()) glyphs.add(g);
            }
            glyphs.sort((a, b) -> Math.abs(a.y() - b.y()) < a.tp.getFontSizeInPt() * 0.5f
                    ? Float.compare(a.x(), b.x()) : Float.compare(b.y(), a.y()));
            lines = new ArrayList<>();
            Line line = null;
            for (Glyph g : glyphs) {
                if (line == null || Math.abs(line.first().y() - g.y()) >= line.size() * 0.5f) {
                    line = new Line();
                    lines.add(line);
                }
                line.glyphs.add(g);
            }
            LINES.put(p, lines);
            return lines;
        }
    }

    private static Line line(long pagePtr, int line) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return null;
        synchronized (p.doc) {
            List<Line> lines = lines(p);
            return line >= 0 && line < lines.size() ? lines.get(line) : null;
        }
    }

    @Implementation
    protected int getTextLineAt(long pagePtr, float x, float y) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return -1;
        synchronized (p.doc) {
            List<Line> lines = lines(p);
            for (int i = 0; i < lines.size(); i++) {
                float[] r = lines.get(i).rect();
                if (x >= r[0] && x <= r[2] && y <= r[1] && y >= r[3]) return i;
            }
            return -1;
        }
    }

    @Implementation
    protected String getTextLine(long pagePtr, int line) {
        Line l = line(pagePtr, line);
        return l == null ? null : l.text();
    }

    @Implementation
    protected void getTextLineRect(long pagePtr, int line, float[] rect) {
        Line l = line(pagePtr, line);
        if (l != null) System.arraycopy(l.rect(), 0, rect, 0, 4);
    }

    @Implementation
    protected String getTextLineFont(long pagePtr, int line) {
        Line l = line(pagePtr, line);
        return l == null ? null : l.first().tp.getFont().getName();
    }

    @Implementation
    protected float getTextLineFontSize(long pagePtr, int line) {
        Line l = line(pagePtr, line);
        return l == null ? 0 : l.size();
    }

    @Implementation
    protected int getTextLineColor(long pagePtr, int line) {
        Line l = line(pagePtr, line);
        return l == null ? 0 : l.first().color;
    }

    @Implementation
    protected int replaceTextLine(long pagePtr, int line, String text, String fontPath, float fontSize, int color, int bold, int italic) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        Line l = line(pagePtr, line);
        if (p == null || l == null) return 0;
        synchronized (p.doc) {
            Set<Integer> ops = new HashSet<>();
            for (Glyph g : l.glyphs) ops.add(g.op);
            try {
                removeText(p, ops);
                if (!text.isEmpty()) write(p, l.first().x(), l.first().y(), text, fontPath, fontSize, color, bold, italic);
            } catch (IOException | IllegalArgumentException e) {
                return 0;
            } finally {
                synchronized (LINES) {
                    LINES.remove(p);
                }
            }
            return 1;
        }
    }

    @Implementation
    protected int addText(long pagePtr, float x, float y, String text, String fontPath, float fontSize, int color, int bold, int italic) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return 0;
        synchronized (p.doc) {
            try {
                write(p, x, y, text, fontPath, fontSize, color, bold, italic);
            } catch (IOException | IllegalArgumentException e) {
                return 0;
            } finally {
                synchronized (LINES) {
                    LINES.remove(p);
                }
            }
            return 1;
        }
    }

    /** Empties the strings of the page's text operators numbered in ops (counted from 1, in content order). */
    private static void removeText(Page p, Set<Integer> ops) throws IOException {
        int op = 0;
        Iterator<PDStream> streams = p.page.getContentStreams();
        while (streams.hasNext()) {
            PDStream stream = streams.next();
            PDFStreamParser parser = new PDFStreamParser(stream.toByteArray());
            List<Object> tokens = parser.parse();
            boolean changed = false;
            for (int i = 0; i < tokens.size(); i++) {
                Object t = tokens.get(i);
                if (t instanceof Operator && isShowText(((Operator) t).getName()) && ops.contains(++op) && i > 0) {
                    Object operand = tokens.get(i - 1);
                    tokens.set(i - 1, operand instanceof COSArray ? new COSArray() : new COSString(""));
                    changed = true;
                }
            }
            if (changed) {
                try (OutputStream out = stream.getCOSObject().createOutputStream(COSName.FLATE_DECODE)) {
                    new ContentStreamWriter(out).writeTokens(tokens);
                }
            }
        }
    }

    private static void write(Page p, float x, float y, String text, String fontPath, float fontSize, int color,
                              int bold, int italic) throws IOException {
        PDFont font = fontPath == null ? new PDType1Font(Standard14Fonts.FontName.HELVETICA)
                : PDType0Font.load(p.doc.pd, new File(fontPath));
        font.encode(text); // fails before anything is written when the font lacks a character
        float r = (color >> 16 & 0xFF) / 255f, g = (color >> 8 & 0xFF) / 255f, b = (color & 0xFF) / 255f;
        try (PDPageContentStream cs = new PDPageContentStream(p.doc.pd, p.page, PDPageContentStream.AppendMode.APPEND, true, true)) {
            cs.beginText();
            cs.setFont(font, fontSize);
            cs.setNonStrokingColor(r, g, b);
            if (bold == 1) {
                cs.setStrokingColor(r, g, b);
                cs.setLineWidth(fontSize / 30f);
                cs.setRenderingMode(RenderingMode.FILL_STROKE);
            }
            cs.setTextMatrix(new Matrix(1, 0, italic == 1 ? 0.25f : 0, 1, x, y));
            cs.showText(text);
            cs.endText();
        }
    }
}
