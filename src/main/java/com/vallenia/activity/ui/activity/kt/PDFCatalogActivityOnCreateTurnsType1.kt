/*
 * Keeps the PDFDocument type for Gson to read JSON through this TypeToken subclass.
 */
package com.vallenia.activity.ui.activity.kt

import com.lannorel.pdf.model.PDFDocument
import com.google.gson.reflect.TypeToken

class PDFCatalogActivityOnCreateTurnsType1: TypeToken<PDFDocument>() {

}
