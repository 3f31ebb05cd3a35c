/*
 * Shows the goods catalog as a vertical list and switches the toolbar between a title and a search
 * row as the user scrolls. onCreateView inflates the layout and binds the views. It fills the
 * RecyclerView from PersonalAreaHelper.getWaitingLists() through a PersonalWaitingListAdapter. It
 * then attaches three listeners: the create label opens the item-creation screen, the back arrow
 * pops the navigation stack, and the NestedScrollView listener toggles the toolbar. The scroll
 * listener sets all three toolbar views on every scroll event, so the toolbar always matches the
 * current offset.
 */
package com.beldalin.business.fragments.goods_fragments.catalog_fragments.goods_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldalin.business.R
import com.beldalin.business.adapters.personal_area_adapters.PersonalWaitingListAdapter
import com.beldalin.business.helpers.PersonalAreaHelper

class CatalogGoodsFragment : Fragment() {

    private lateinit var backBtn: ImageView
    private lateinit var recyclerGoods: RecyclerView
    private lateinit var createTv: TextView
    private lateinit var nestedScroll: NestedScrollView
    private lateinit var toolbarSearchEt: EditText
    private lateinit var toolbarFilterIv: ImageView
    private lateinit var toolbarTitleTv: TextView

    private lateinit var goodsAdapter: PersonalWaitingListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog_goods, container, false)

        backBtn = view.findViewById(R.id.catalog_goods_back_btn)
        recyclerGoods = view.findViewById(R.id.catalog_goods_recycler_goods)
        createTv = view.findViewById(R.id.catalog_goods_create_tv)
        toolbarSearchEt = view.findViewById(R.id.catalog_goods_toolbar_search_et)
        toolbarFilterIv = view.findViewById(R.id.catalog_goods_toolbar_search_filter_iv)
        toolbarTitleTv = view.findViewById(R.id.catalog_goods_toolbar_title_tv)
        nestedScroll = view.findViewById(R.id.catalog_goods_nested_scroll)

        recyclerGoods.layoutManager = LinearLayoutManager(requireContext())
        // The list shown here comes from the helper's waiting lists and is wrapped in the
        // waiting-list adapter.
        goodsAdapter = PersonalWaitingListAdapter(PersonalAreaHelper.getWaitingLists())
        recyclerGoods.adapter = goodsAdapter

        createTv.setOnClickListener {
            // Navigates by destination id, which leaves this list on the back stack beneath the
            // create screen.
            findNavController().navigate(R.id.catalogGoodsCreateFragment)
        }

        // Past 150px of scroll the title gives way to the search field and filter
        nestedScroll.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                when {
                    // scrollY is the vertical offset in pixels. At 151 the search field and filter
                    // appear and the title hides. At exactly 150 the title still shows, because
                    // the test is strictly greater than 150.
                    scrollY > 150 -> {
                        toolbarSearchEt.visibility = View.VISIBLE
                        toolbarFilterIv.visibility = View.VISIBLE
                        toolbarTitleTv.visibility = View.GONE
                    }
                    else -> {
                        toolbarSearchEt.visibility = View.GONE
                        toolbarFilterIv.visibility = View.GONE
                        toolbarTitleTv.visibility = View.VISIBLE
                    }
                }
            })

        backBtn.setOnClickListener {
            // Pops this screen off the navigation stack and returns to the destination that opened
            // it.
            findNavController().popBackStack()
        }

        return view
    }
}
