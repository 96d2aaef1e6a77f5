/*
 * Binds each FoundCarData to an item_foundcar row in a load-more-capable list, masking the phone
 * number when the status is "0" and showing the vehicle type only for an unmasked number.
 */
package com.example.yunmeibao.yunmeibao.home.moudel

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.yunmeibao.yunmeibao.R

class FoundCarAdapter: BaseQuickAdapter<FoundCarData, BaseViewHolder>(R.layout.item_foundcar),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: FoundCarData) {


        // Hidden first so a recycled row never keeps a vehicle type visible from an earlier item.
        holder.setGone(R.id.vehicletype,true)
        holder.setText(R.id.divernumber,item.divernumber)
        holder.setText(R.id.count,"预约总次数："+item.count+"次")
        holder.setText(R.id.vehicletype,item.vehicletype)
        holder.setText(R.id.drivername,item.drivername)
        if(StringUtils.isEmpty(item.mobile)){
            holder.setText(R.id.mobile,"")
        }else{
            // With status "0", indices 3 to 6 inclusive become stars, so 12345678901 shows as
            // 123****8901.
            if(item.status.equals("0")){
                // mask the middle digits of the phone number
                holder.setText(R.id.mobile,item.mobile.replaceRange(3..6,"****"))

            }else{
                holder.setText(R.id.mobile,item.mobile)
                holder.setVisible(R.id.vehicletype,true)
            }
        }
    }


}
