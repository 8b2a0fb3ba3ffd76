/*
 * Counts the paragraphs an analyser from ParaGraphTool found: the blocks of the page's text that
 * blank lines separate (a page without text has none). The analyser is released afterwards.
 */
package com.lannorel.pdf.core.pagegraph;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.pdf.PDFCore;

public class PageGraph {
    private static final PageGraph instance = new PageGraph();

    public static PageGraph getPageGraphInstance() {
        return instance;
    }

    public int getParagraphCount(long analyser) {
        synchronized (ObjectLock.class) {
            String text = PDFCore.getPDFCoreInstance().getAllTextPageText(analyser);
            PDFCore.getPDFCoreInstance().releasePageText(analyser);
            int count = 0;
            if (text != null) {
                for (String block : text.split("\\r?\\n\\s*\\r?\\n")) {
                    if (!block.trim().isEmpty()) count++;
                }
            }
            return count;
        }
    }
}
