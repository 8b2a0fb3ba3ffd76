// Stands in for the view accessors that the Kotlin Android Extensions plugin (removed from Kotlin)
// generated for layout activity_search: each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallenia.R

val Activity.activity_search_back: TextView get() = findViewById(R.id.activity_search_back)
val Activity.activity_search_del: ImageView get() = findViewById(R.id.activity_search_del)
val Activity.activity_search_edit_text: EditText get() = findViewById(R.id.activity_search_edit_text)
val Activity.activity_search_rv: RecyclerView get() = findViewById(R.id.activity_search_rv)
val Activity.activity_search_hint: RelativeLayout get() = findViewById(R.id.activity_search_hint)
val Activity.activity_search_no_file: ImageView get() = findViewById(R.id.activity_search_no_file)
val Activity.activity_search_no_file_text: TextView get() = findViewById(R.id.activity_search_no_file_text)
