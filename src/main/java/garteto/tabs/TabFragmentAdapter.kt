/*
 * Pager adapter whose pages are the fragments in the public fragments list. Callers fill that
 * list, and the page count follows its size.
 */
package garteto.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import garteto.pager.PagerAdapterBase

class TabFragmentAdapter(manager: FragmentManager) : PagerAdapterBase(1, manager) {

    val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
