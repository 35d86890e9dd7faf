/*
 * Bottom-sheet dialog for picking items from two lists, metals and products, each shown as a
 * wrapping flexbox grid. Tapping an item flips its isSelect flag and adds it to or removes it from
 * the matching selected list. The Continue button passes both lists to listener and closes the
 * dialog. Callers load the grids with showMetals and showProducts, which also make each section
 * visible, and then call showWithSelection, which rebuilds the selection by id before showing the
 * dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.SelectInterestsBinding
import cn.lanlenix.en.R
import cn.lanlenix.en.model.user.IndustryBean
import com.google.android.flexbox.FlexboxLayoutManager

class SelectInterestsDialog(private val context: Context) {

    /**
     * Inflated with no parent; its root becomes the dialog's content view in initDialog.
     */
    private val binding = SelectInterestsBinding.inflate(LayoutInflater.from(context))
    private var dialog: Dialog? = null
    private val root: View = binding.root
    /**
     * Both grids use the same adapter type and are created in bindViews during construction,
     * before any public method can touch them.
     */
    private lateinit var metalAdapter: MetalAdapter
    private lateinit var productAdapter: MetalAdapter
    /**
     * Hold the items whose isSelect is true, in the order they were tapped.
     */
    private val selectedMetals = ArrayList<IndustryBean.IndustryInfo>()
    private val selectedProducts = ArrayList<IndustryBean.IndustryInfo>()
    var listener: OnIndustrySelectListener? = null

    /**
     * Both steps run during construction, so the adapters and dialog exist before showMetals,
     * showProducts or showWithSelection is called.
     */
    init {
        bindViews()
        initDialog()
    }

    private fun bindViews() {
        binding.ivClose.setOnClickListener {
            dialog!!.dismiss()
        }
        metalAdapter = MetalAdapter()
        metalAdapter.setOnItemClickListener { _, _, position ->
            metalAdapter.data[position].isSelect = !metalAdapter.data[position].isSelect
            if(metalAdapter.data[position].isSelect){
                selectedMetals.add(metalAdapter.data[position])
            }else{
                selectedMetals.remove(metalAdapter.data[position])
            }
            // The whole list is refreshed so the toggled item redraws with its new state.
            metalAdapter.notifyDataSetChanged()
        }
        binding.rvMetal.layoutManager = FlexboxLayoutManager(context)
        binding.rvMetal.adapter = metalAdapter

        productAdapter = MetalAdapter()
        productAdapter.setOnItemClickListener { _, _, position ->
            productAdapter.data[position].isSelect = !productAdapter.data[position].isSelect
            if(productAdapter.data[position].isSelect){
                selectedProducts.add(productAdapter.data[position])
            }else{
                selectedProducts.remove(productAdapter.data[position])
            }
            productAdapter.notifyDataSetChanged()
        }
        binding.rvProduct.layoutManager = FlexboxLayoutManager(context)
        binding.rvProduct.adapter = productAdapter

        binding.tvContinue.setOnClickListener {
            // The live selection lists are passed, not copies, so a listener that keeps them will
            // see later taps.
            listener?.onIndustriesSelected(selectedMetals, selectedProducts)
            dialog!!.dismiss()
        }
    }

    private fun initDialog() {
        dialog = Dialog(context, R.style.AlertDialog)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(root)
        val windows: Window = dialog!!.window!!
        windows.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Full-width window sized to its content and anchored to the bottom of the screen.
        windows.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        windows.setGravity(Gravity.BOTTOM)
    }

    fun showMetals(data: ArrayList<IndustryBean.IndustryInfo>) {
        binding.tvMetal.visibility = View.VISIBLE
        binding.rvMetal.visibility = View.VISIBLE
        metalAdapter.setList(data)
    }

    fun showProducts(data: ArrayList<IndustryBean.IndustryInfo>) {
        binding.tvProduct.visibility = View.VISIBLE
        binding.rvProduct.visibility = View.VISIBLE
        productAdapter.setList(data)
    }

    fun showWithSelection(
        selectMetal: ArrayList<IndustryBean.IndustryInfo>,
        selectProduct: ArrayList<IndustryBean.IndustryInfo>,
    ) {
        // Copies are taken first because the arguments may be the very lists handed to the
        // listener earlier; the clear calls below would otherwise empty the input before it is
        // read.
        val metalsToSelect = ArrayList(selectMetal)
        val productsToSelect = ArrayList(selectProduct)
        selectedMetals.clear()
        selectedProducts.clear()
        metalAdapter.data.forEach {
            // Matching is by id rather than by object, so items from a freshly loaded list can
            // still be restored. An adapter item with id 5 is selected if any input item has id 5,
            // and every other item is unselected.
            it.isSelect = metalsToSelect.any{ item ->  item.id == it.id}
            if(it.isSelect){
                selectedMetals.add(it)
            }
        }
        productAdapter.data.forEach {
            it.isSelect = productsToSelect.any{ item -> item.id == it.id}
            if(it.isSelect){
                selectedProducts.add(it)
            }
        }
        productAdapter.notifyDataSetChanged()
        metalAdapter.notifyDataSetChanged()
        // Only items already loaded through showMetals or showProducts can be restored, so those
        // should be called first.
        dialog!!.show()
    }
}
