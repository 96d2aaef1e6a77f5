/*
 * Shows the details of one freight order passed in through the launching intent and fills the
 * layout's text views from a PopSourceData object. A button on the screen opens a route for
 * managing the same order. initView sets the title and registers the click handler, and initData
 * reads the extra and fills the views. Every read of sourceData uses !!, so the extra must be set
 * before loadData runs or the button is tapped.
 */
package com.example.yunmeibao.yunmeibao.message.activity

import android.os.Message
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.home.moudel.PopSourceData
import com.example.yunmeibao.yunmeibao.message.viewmoudel.FragmentYidaDriverViewMoudel
import com.mtjsoft.www.kotlinmvputils.base.BaseActivity
import kotlinx.android.synthetic.main.activity_sourceowner_detail.*

class SourceOwnerDetailActivity : BaseActivity<FragmentYidaDriverViewMoudel>(){

    // Set only in initData from the "sourceData" extra, and asserted non-null on every later read.
    var sourceData: PopSourceData? = null

    var imgList: ArrayList<String> = ArrayList()

    override fun providerVMClass(): Class<FragmentYidaDriverViewMoudel>? {
        return FragmentYidaDriverViewMoudel::class.java
    }

    override fun layoutResId(): Int {
        return R.layout.activity_sourceowner_detail
    }

    // Empty, so this screen takes no action on handler messages.
    override fun processHandlerMsg(msg: Message) {
    }


    override fun initView() {
        removeAllBaseTopLayout()

        base_title.setTitle("货源订单详情")
        base_title.setOnBack()
        initEvent()
    }

    override fun initData() {
        // The nullable cast accepts a missing extra, so the failure only shows up at the first !!
        // in loadData.
        sourceData = intent.getSerializableExtra("sourceData") as PopSourceData?
        loadData()
    }

    private fun loadData(){
        tv_orderNum.setText(sourceData!!.orderNum)
        tv_createDate.setText(sourceData!!.createDate)
        tv_zhuanghuodi.setText(sourceData!!.loadingAddress)
        tv_xiehuodi.setText(sourceData!!.unloadingAddress)
        tv_distance.setText(sourceData!!.orderDistance + "km")
        tv_unloadingData.setText(sourceData!!.unloadingDate)
        tv_unloadingCompany.setText(sourceData!!.companyName)
        tv_unloadingProduct.setText(sourceData!!.product)
        tv_tons.setText(sourceData!!.tons)
        // Only the string "1" counts as in progress, and every other status value is shown as
        // completed.
        if (sourceData!!.status.equals("1")){
            tv_status.setText("进行中")
        }else{
            tv_status.setText("已完成")
        }
        tv_carnum.setText(sourceData!!.carsCount)
        tv_cartype.setText(sourceData!!.carType)
        // All five counters come from the first tempList entry, so an empty list throws here.
        tv_yjd.setText(sourceData!!.tempList.get(0).allCount)
        tv_dyy.setText(sourceData!!.tempList.get(0).daiyuyue)
        tv_ysz.setText(sourceData!!.tempList.get(0).yunshu)
        tv_yjs.setText(sourceData!!.tempList.get(0).yijiesuan)
        tv_ysb.setText(sourceData!!.tempList.get(0).shibai)

        tv_require.setText(sourceData!!.transportationRequire)
        tv_cartype.setText(sourceData!!.carType)
        tv_remark.setText(sourceData!!.remark)

        // Type "1" shows the shipper's contact and hides the unused rows
        if(!StringUtils.isEmpty(sourceData!!.type)){
            // When type is empty, or is not "1", the code falls through to show the publisher's
            // contact instead.
            if(sourceData!!.type.equals("1")){
                tv_namephone.setText(sourceData!!.shipper + "     " + sourceData!!.shipperMobile)
                ll_1.setVisibility(INVISIBLE)
                ll_2.setVisibility(INVISIBLE)
                ll_3.setVisibility(GONE)
                // For type "1", the first counter is overwritten with the settled count, or with
                // "0" when that count is empty.
                if(StringUtils.isEmpty(sourceData!!.tempList.get(0).yijiesuan)){
                    tv_yjd.setText("0")
                }else{
                    tv_yjd.setText(sourceData!!.tempList.get(0).yijiesuan)
                }

                // Returning early skips the publisher line below, so only one contact is ever
                // written.
                return
            }
        }
        tv_namephone.setText(sourceData!!.publisher + "     " + sourceData!!.publisherMobile)

    }

    private fun initEvent(){
        tv_checkdetail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // sourceData is read when the button is tapped, and its order number is passed to
                // the route under the key "orderNum".
                ARouter.getInstance().build("/UI/SourceManagerOwnerActivity").withString("orderNum",sourceData!!.orderNum).navigation()
            }
        })
    }

}
