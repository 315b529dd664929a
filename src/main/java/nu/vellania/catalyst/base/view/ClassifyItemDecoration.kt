/*
 * Draws a thin horizontal line under each visible RecyclerView item and reserves matching space
 * for it. getItemOffsets adds mDividerHeight pixels below every item, and onDraw, which runs
 * before the items are drawn, fills that strip under each child with mPaint. The colour and stroke
 * of mPaint are set once, when the decoration is built. A stored column count decides which branch
 * onDraw takes.
 */
package nu.vellania.catalyst.base.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.github.milk.ProtobufUtils
import strings.runtime.decoder.ByteStringDecoder

class ClassifyItemDecoration: RecyclerView.ItemDecoration() {
    //分割线
    private var mDivider: Drawable? = null
    //画笔
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //分割线宽度
    private val mDividerHeight = 1


    //填充的宽度
    private val PADDING = 30
    private  var listColumn: Int = 0

    companion object {
        // Runs once when the class is loaded
        init {
            ProtobufUtils.classes11Init1(1111)
        }
    }

    init {
        mPaint.setColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mPaint.setStrokeWidth(1f)
    }

    fun getListColumn(): Int {
        return listColumn
    }

    /**
     * Counts of 1 or less are ignored, so the previous value, 0 at first, stays.
     */
    fun setListColumn(column: Int) {
        if (column > 1) {
            this.listColumn = column
        }
    }


    /**
     * 画分割线
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (listColumn == 1) {
            //竖向分割线


        } else {
            //横向分割线
            val childCount = parent.childCount
            var i = 0
            while (i < childCount) {
                val child = parent.getChildAt(i)
                //上下位置
                val top: Float
                val bottom: Float
                //左右位置
                val left: Float
                val right: Float
                //padding值
                var padding = 0
                // With padding 0 the line spans the child's full width; a child at left 0, right
                // 1080 and bottom 200 gets the rect from 0,200 to 1080,201.
                left = child.left.toFloat() + padding
                right = (child.right - padding).toFloat()
//        下面
                top = (child.bottom).toFloat()
                bottom = (child.bottom + mDividerHeight).toFloat()
                c.drawRect(left, top, right, bottom, mPaint)
                i++
            }
        }

    }

    /**
     * 设置偏移量
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only a bottom inset is set, so the strip onDraw fills lies in this gap instead of over
        // the next item.
        outRect.set(0, 0, 0, mDividerHeight)
    }
}
