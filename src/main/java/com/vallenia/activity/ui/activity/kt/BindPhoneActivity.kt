/*
 * Binds a phone number to the account through an SMS code, with a 60-second resend countdown. The
 * code button checks the number, asks the server for a code through getCode and starts two
 * counters: CountDownManager's shared one and a local one-second interval that rewrites the button
 * label. Because onCreate reads the manager's count back, reopening the screen during a countdown
 * resumes from the seconds left. The confirm button checks both fields and calls bind, which on
 * success hands the number back to the caller through setResult and closes.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.manager.CountDownManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BindPhoneActivity : BaseActivity<BasePresent>() {

    /**
     * Seconds left before another code may be requested, where 0 means the button is idle; it is
     * counted down by whichever interval is held in subscribe.
     */
    var time = 0

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bind_phone)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_bind_phone_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.activity_bind_phone_getcode).setOnClickListener {
            // The pattern accepts exactly 11 digits starting with 1: a 1 followed by ten digits
            // passes, while ten digits in all, or a leading 2, fails.
            if (findViewById<EditText>(R.id.activity_bind_phone_phone).text.toString().isEmpty() ||
                !findViewById<EditText>(R.id.activity_bind_phone_phone).text.toString().matches("^(1)\\d{10}$".toRegex())) {
                MyToastUtils.showToast("请输入正确的手机号!")
                return@setOnClickListener
            }

            // The label doubles as the state flag: only the idle label starts a request, so taps
            // while it shows the seconds text do nothing.
            if (findViewById<TextView>(R.id.activity_bind_phone_getcode).text == "发送验证码") {
                showDialog()
                getCode(findViewById<EditText>(R.id.activity_bind_phone_phone).text.toString())
                time = 60
                findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "${time}秒后获取"

                CountDownManager.getInstance().startCountDown()
                // Ticks on the main thread once a second; with time at 60 the first tick shows 59,
                // and the sixtieth tick reaches 0, restores the idle label and disposes the
                // interval.
                subscribe = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        time--
                        if (time > 0) {
                            findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "${time}秒后获取"
                        } else {
                            findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "发送验证码"
                            subscribe?.dispose()
                        }
                    }
            }
        }

        findViewById<TextView>(R.id.activity_bind_phone_ok).setOnClickListener {
            if (findViewById<EditText>(R.id.activity_bind_phone_phone).text.toString().isEmpty() ||
                !findViewById<EditText>(R.id.activity_bind_phone_phone).text.toString().matches("^(1)\\d{10}$".toRegex())) {
                MyToastUtils.showToast("请输入正确的手机号!")
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.activity_bind_phone_code).text.toString().isEmpty()) {
                MyToastUtils.showToast("请输入验证码!")
                return@setOnClickListener
            }

            showDialog()
            bind(findViewById<EditText>(R.id.activity_bind_phone_phone).text.toString(), findViewById<EditText>(R.id.activity_bind_phone_code).text.toString())
        }

        // Resumes a countdown left over from an earlier visit; for example, a manager value of 25
        // shows 25 at once and counts down from there.
        time = CountDownManager.getInstance().time
        if (time != 0) {
            findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "${time}秒后获取"
            subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    time--
                    if (time > 0) {
                        findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "${time}秒后获取"
                    } else {
                        findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "发送验证码"
                        subscribe?.dispose()
                    }
                }
        }
    }

    fun getCode(phone:String) {
        requests.add(ApiManage.getApi().getCode(phone, "bind")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                dismissDialog()
                if (it != null) {
                    MyToastUtils.showToast(it.msg)
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError {
                dismissDialog(); MyToastUtils.showToast("服务异常!")
                subscribe?.dispose()
                time = 0
                findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "发送验证码"
            }
            .subscribe({}, {}))
    }

    fun bind(phone: String, code:String) {
        requests.add(ApiManage.getApi().bindPhone(phone,code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                dismissDialog()
                if (it != null) {
                    // A code of 1 is the only success; any other value shows the server message
                    // instead.
                    if (it!!.code == 1) {
                        MyToastUtils.showToast("绑定成功!")
                        // The bound number goes back in the "phone" extra with RESULT_OK to the
                        // activity that started this one.
                        val intent = Intent()
                        intent.putExtra("phone", phone)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        MyToastUtils.showToast(it!!.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError { dismissDialog(); MyToastUtils.showToast("服务异常!") }
            .subscribe({}, {}))
    }

    var subscribe:Disposable? = null

    private val requests = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        requests.clear()

        // Stops a still-running interval so it no longer touches this activity's views; the
        // manager's own count is not reset here, which is what lets onCreate resume it later.
        if (subscribe != null && !subscribe!!.isDisposed) {
            findViewById<TextView>(R.id.activity_bind_phone_getcode).text = "发送验证码"
            subscribe?.dispose()
            subscribe = null
        }
    }

}
