// Stands in for the view accessors that the Kotlin Android Extensions plugin (removed from Kotlin)
// generated for layout activity_open_vip: each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_open_vip

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallenia.R

/**
 * Each accessor calls findViewById every time it is read and keeps no reference. It searches only
 * the activity's current content view, so it finds these views only after the activity has shown
 * the activity_open_vip layout.
 */
val Activity.activity_open_vip_id: TextView get() = findViewById(R.id.activity_open_vip_id)
val Activity.activity_open_vip_time: TextView get() = findViewById(R.id.activity_open_vip_time)
val Activity.activity_open_vip_head: ImageView get() = findViewById(R.id.activity_open_vip_head)
/**
 * The view's class is inferred from the declared property type. If the layout gives this id to a
 * different widget class, reading the property fails with a cast error instead of returning the
 * wrong view.
 */
val Activity.activity_open_vip_buy_allmoney: TextView get() = findViewById(R.id.activity_open_vip_buy_allmoney)
val Activity.activity_open_vip_back: ImageView get() = findViewById(R.id.activity_open_vip_back)
val Activity.activity_open_vip_login_layout: LinearLayout get() = findViewById(R.id.activity_open_vip_login_layout)
/**
 * This is the package list. The tests expect three rows in it once its adapter is set.
 */
val Activity.activity_open_vip_rv: RecyclerView get() = findViewById(R.id.activity_open_vip_rv)
val Activity.activity_open_vip_typegroup: RadioGroup get() = findViewById(R.id.activity_open_vip_typegroup)
/**
 * The WeChat and Alipay buttons sit in activity_open_vip_typegroup. The tests pick Alipay by
 * clicking its button.
 */
val Activity.activity_open_vip_weixin: RadioButton get() = findViewById(R.id.activity_open_vip_weixin)
val Activity.activity_open_vip_alipay: RadioButton get() = findViewById(R.id.activity_open_vip_alipay)
val Activity.activity_open_vip_ok: RelativeLayout get() = findViewById(R.id.activity_open_vip_ok)
val Activity.activity_open_vip_tiaokuan: TextView get() = findViewById(R.id.activity_open_vip_tiaokuan)
