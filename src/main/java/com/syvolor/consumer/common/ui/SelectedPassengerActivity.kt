/*
 * Lists the user's saved passengers and returns the tapped one to the caller. getData requests the
 * list through HttpRequestManager, tied to the activity lifecycle. The subscriber then refills the
 * shared passengers list that the adapter shows. onResume calls getData, so the list reloads each
 * time the screen returns to the foreground. A tap puts the name, mobile and ID card into an
 * Intent, sets result code 60002 and finishes.
 */
package com.syvolor.consumer.common.ui

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import com.syvolor.consumer.R
import com.syvolor.consumer.common.http.ApiClient
import com.syvolor.consumer.common.http.HttpRequestManager
import com.syvolor.consumer.common.http.HttpSubscriber
import com.syvolor.consumer.common.base.activity.BaseActivity
import com.syvolor.consumer.common.bean.HttpResult
import com.syvolor.consumer.common.bean.PassengerBean
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_selected_passenger.*

class SelectedPassengerActivity : BaseActivity() {
    companion object

    private var adapter: PassengerAdapter? = null
    // This is the same list the adapter displays, and each reload clears and refills it in place.
    private val passengers = mutableListOf<PassengerBean>()
    override fun attachLayoutRes(): Int {
        return R.layout.activity_selected_passenger
    }

    override fun initViews() {
        iv_back.setOnClickListener {
            finish()
        }
        rcl_selected_passenger.layoutManager = LinearLayoutManager(this)
        adapter = PassengerAdapter(R.layout.item_selected_passenger, passengers)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (adapter != null&&view!=null) {
                val intent= Intent()
                // position indexes passengers directly, which lines up because the adapter was
                // built on this list.
                intent.putExtra("com.syvolor.consumer.contacts_name",passengers[position].passengerName)
                intent.putExtra("com.syvolor.consumer.contacts_phone",passengers[position].mobile)
                intent.putExtra("com.syvolor.consumer.IdCard",passengers[position].idCard)
                setResult(60002,intent)
                finish()
            }
        }
        rcl_selected_passenger.adapter = adapter
    }

    override fun getData() {
        val observable: Observable<HttpResult<MutableList<PassengerBean>>> = ApiClient.getInstance().linkmanList
        HttpRequestManager.getInstance().request(observable, object : HttpSubscriber<Any>(this@SelectedPassengerActivity) {
            override fun _onNext(`object`: Any?) {
                // The result comes in untyped and is cast to a passenger list before use.
                onPassengersLoaded(`object` as List<PassengerBean>)
            }

            protected fun onPassengersLoaded(list: List<PassengerBean>) {
                passengers.clear()
                passengers.addAll(list)
                // The list is handed back to the adapter after refilling so the rows show the new
                // contents.
                adapter!!.setNewData(passengers)
            }

            override fun _onError(message: String) {
                Log.d("", "")
            }

        }, "findLinkman", this.bindToLifecycle<Any>(), true)
    }

    override fun onResume() {
        super.onResume()
        getData()
    }
}
