/*
 * Builds the analyser of a page's logical structure: the page's parsed text, through PDFCore's
 * page-text bindings. 0 means the page could not be read.
 */
package com.lannorel.pdf.core.pagegraph;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;

public class ParaGraphTool {
    private static final ParaGraphTool instance = new ParaGraphTool();

    public static ParaGraphTool getParaGraphInstance() {
        return instance;
    }

    public long getLogicalStructAnalyser(PDFDocument document, int page) {
        synchronized (ObjectLock.class) {
            long pagePtr = PDFCoreTool.getInstance().getSelectPageInfo(document, page, true).nativePagesPtr;
            if (pagePtr == 0) return 0;
            PDFCore core = PDFCore.getPDFCoreInstance();
            long pageText = core.getPageTextPage(pagePtr);
            if (pageText != 0 && core.isParsedPageText(pageText) == 0) core.parseTextPageText(pageText);
            return pageText;
        }
    }
}
