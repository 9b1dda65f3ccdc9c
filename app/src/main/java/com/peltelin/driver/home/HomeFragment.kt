package com.peltelin.driver.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

/** The registered driver's home: the title bar over the home list, which shows what HomeViewModel publishes. */
class HomeFragment : Fragment(R.layout.hh_main_layout_home_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = HomeListAdapter()
        view.findViewById<RecyclerView>(R.id.home_list).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java).list
            .observe(viewLifecycleOwner) { adapter.setData(it.orEmpty()) }
    }
}
