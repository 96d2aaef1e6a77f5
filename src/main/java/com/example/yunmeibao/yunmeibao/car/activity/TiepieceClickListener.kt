/*
 * Checks the tiepiece form on TiepieceActivity when it is clicked, then either submits it or hands
 * it back to the caller. The six position fields are joined into one comma-separated string, and
 * the four box sizes are read as typed. When the launching intent has a non-empty "from" extra,
 * the values go into a map sent through the activity's view model, and TiepieceAddCallback
 * finishes the activity on success. Otherwise the values are written back into the launching
 * intent, returned with RESULT_OK, and the activity finishes at once. Every failed check shows a
 * long toast and returns before anything is sent.
 */
package com.example.yunmeibao.yunmeibao.car.activity

import android.app.Activity.RESULT_OK
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.StringUtils
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.utils.Utils

/**
 * The activity is kept so the callback can finish it after a successful submit; every field is
 * looked up again by id on each click rather than cached.
 */
internal class TiepieceClickListener(val activity: TiepieceActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // At least one of the six position fields must hold non-blank text; the check trims, so a
        // field of only spaces counts as empty here.
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_one).getText().toString().trim())
                && StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_two).getText().toString().trim())
                && StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_three).getText().toString().trim())
                && StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_four).getText().toString().trim())
                && StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_five).getText().toString().trim())
                && StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_six).getText().toString().trim())) {
            Utils.ToastNewLong("请先填写拉筋位置")
            return
        }
        // Each of the four size fields is required; they are checked in this order, and only the
        // first missing one is reported.
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_length).getText().toString().trim())) {
            Utils.ToastNewLong("请先填写厢长")
            return
        }
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_width).getText().toString().trim())) {
            Utils.ToastNewLong("请先填写厢宽")
            return
        }
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_height).getText().toString().trim())) {
            Utils.ToastNewLong("请先填写底板高")
            return
        }
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_bottom_height).getText().toString().trim())) {
            Utils.ToastNewLong("请先填写厢高")
            return
        }
        // A non-empty "from" extra selects the submit-to-server path; a missing or empty one falls
        // through to the return-a-result path below.
        if (!StringUtils.isEmpty(activity.getIntent().getStringExtra("from"))) {
            // Only the first field is appended without a leading comma, so if it is empty the
            // string starts with exactly one comma, which is stripped later; e.g. field one empty,
            // two "1.2" and three "2.5" give ",1.2,2.5", sent as "1.2,2.5".
            val stringBuffer = StringBuffer()
            if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_one).getText().toString())) {
                stringBuffer.append(activity.findViewById<EditText>(R.id.et_one).getText().toString())
            }
            if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_two).getText().toString())) {
                stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_two).getText().toString())
            }
            if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_three).getText().toString())) {
                stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_three).getText().toString())
            }
            if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_four).getText().toString())) {
                stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_four).getText().toString())
            }
            if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_five).getText().toString())) {
                stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_five).getText().toString())
            }
            if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_six).getText().toString())) {
                stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_six).getText().toString())
            }
            //厢体尺寸及拉筋位置范围检查
            // A value that is not a number, such as a lone ".", counts as below its range.
            if (activity.getIntent().getStringExtra("checkRangeFlag") == "1") {
                if (activity.findViewById<EditText>(R.id.et_length).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY < activity.getIntent().getStringExtra("minBoxLong")!!.toDouble() || activity.findViewById<EditText>(R.id.et_length).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY > activity.getIntent().getStringExtra("maxBoxLong")!!.toDouble()) {
                    Utils.ToastNewLong("厢长应在" + activity.getIntent().getStringExtra("minBoxLong") + "-" + activity.getIntent().getStringExtra("maxBoxLong") + "米范围内，请修改后重试")
                    return
                }
                if (activity.findViewById<EditText>(R.id.et_width).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY < activity.getIntent().getStringExtra("minBoxWidth")!!.toDouble() || activity.findViewById<EditText>(R.id.et_width).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY > activity.getIntent().getStringExtra("maxBoxWidth")!!.toDouble()) {
                    Utils.ToastNewLong("厢宽应在" + activity.getIntent().getStringExtra("minBoxWidth") + "-" + activity.getIntent().getStringExtra("maxBoxWidth") + "米范围内，请修改后重试")
                    return
                }
                // The box height is read from et_bottom_height and the bottom board height from
                // et_height, matching the keys boxheight and height sent below.
                if (activity.findViewById<EditText>(R.id.et_bottom_height).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY < activity.getIntent().getStringExtra("minBoxHeight")!!.toDouble() || activity.findViewById<EditText>(R.id.et_bottom_height).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY > activity.getIntent().getStringExtra("maxBoxHeight")!!.toDouble()) {
                    Utils.ToastNewLong("厢高应在" + activity.getIntent().getStringExtra("minBoxHeight") + "-" + activity.getIntent().getStringExtra("maxBoxHeight") + "米范围内，请修改后重试")
                    return
                }
                if (activity.findViewById<EditText>(R.id.et_height).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY < activity.getIntent().getStringExtra("minBottomBoardHeight")!!.toDouble() || activity.findViewById<EditText>(R.id.et_height).getText().toString().toDoubleOrNull() ?: Double.NEGATIVE_INFINITY > activity.getIntent().getStringExtra("maxBottomBoardHeight")!!.toDouble()) {
                    Utils.ToastNewLong("底板高应在" + activity.getIntent().getStringExtra("minBottomBoardHeight") + "-" + activity.getIntent().getStringExtra("maxBottomBoardHeight") + "米范围内，请修改后重试")
                    return
                }
                val tiepiece: String
                // Only one leading comma can occur, so dropping a single character is enough to
                // get the joined positions.
                if (stringBuffer.startsWith(",")) {
                    tiepiece = stringBuffer.toString().substring(1)
                } else {
                    tiepiece = stringBuffer.toString()
                }

                // Each position is trimmed and empty pieces are skipped, so a field that is blank
                // once trimmed is not range-checked; the first out-of-range position stops the
                // whole click.
                tiepiece.split(",").map { it.trim() }.filter { it.length > 0 }.forEach {
                    if (it.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY < activity.getIntent().getStringExtra("minTiepiece")!!.toDouble() || it.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY > activity.getIntent().getStringExtra("maxTiepiece")!!.toDouble()) {
                        Utils.ToastNewLong("拉筋位置应在" + activity.getIntent().getStringExtra("minTiepiece") + "-" + activity.getIntent().getStringExtra("maxTiepiece") + "米范围内，请修改后重试")
                        return
                    }
                }
            }

            // platNum must be present in the launching intent, as !! throws otherwise; the size
            // values go out untrimmed, exactly as typed.
            val map = HashMap<String, String>()

            map.put("diverNumber", activity.getIntent().getStringExtra("platNum")!!)
            if (stringBuffer.startsWith(",")) {
                map.put("tiepiece", stringBuffer.toString().substring(1))
            } else {
                map.put("tiepiece", stringBuffer.toString())
            }
            map.put("boxheight", activity.findViewById<EditText>(R.id.et_bottom_height).text.toString())
            map.put("height", activity.findViewById<EditText>(R.id.et_height).text.toString())
            map.put("length", activity.findViewById<EditText>(R.id.et_length).text.toString())
            map.put("width", activity.findViewById<EditText>(R.id.et_width).text.toString())

            // The activity stays open until TiepieceAddCallback reports success; the return keeps
            // the result path below from also running.
            activity.getViewModel().tiepieceAdd(map, TiepieceAddCallback(this))
            return
        }
        // This joins the positions the same way as the submit path, but no range checks are made
        // here, whatever checkRangeFlag holds.
        val stringBuffer = StringBuffer()
        if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_one).getText().toString())) {
            stringBuffer.append(activity.findViewById<EditText>(R.id.et_one).getText().toString())
        }
        if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_two).getText().toString())) {
            stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_two).getText().toString())
        }
        if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_three).getText().toString())) {
            stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_three).getText().toString())
        }
        if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_four).getText().toString())) {
            stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_four).getText().toString())
        }
        if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_five).getText().toString())) {
            stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_five).getText().toString())
        }
        if (!StringUtils.isEmpty(activity.findViewById<EditText>(R.id.et_six).getText().toString())) {
            stringBuffer.append("," + activity.findViewById<EditText>(R.id.et_six).getText().toString())
        }
        // The launching intent itself is reused as the result, so the caller gets back its own
        // extras plus these form values under the same keys as the request map.
        val intent = activity.getIntent()
        if (stringBuffer.startsWith(",")) {
            intent.putExtra("tiepiece", stringBuffer.toString().substring(1))
        } else {
            intent.putExtra("tiepiece", stringBuffer.toString())
        }
        intent.putExtra("boxheight", activity.findViewById<EditText>(R.id.et_bottom_height).text.toString())
        intent.putExtra("height", activity.findViewById<EditText>(R.id.et_height).text.toString())
        intent.putExtra("length", activity.findViewById<EditText>(R.id.et_length).text.toString())
        intent.putExtra("width", activity.findViewById<EditText>(R.id.et_width).text.toString())

        // RESULT_OK is set before finish so that the caller's result handler receives this intent.
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }
}
