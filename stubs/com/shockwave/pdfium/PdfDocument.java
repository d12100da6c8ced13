// Stand-in for pdfium-android's PdfDocument: an opened PDF file, its page sizes read from the file.
package com.shockwave.pdfium;

import android.graphics.RectF;
import java.util.List;

public class PdfDocument {
    /** Page sizes in points, one entry a page. */
    List<float[]> pageSizes;

    PdfDocument() {
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
