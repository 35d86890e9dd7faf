/*
 * Feeds a fixed list of fragment instances to a ViewPager2, hosted by either a parent fragment or
 * an activity.
 */
package price.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPageFragmentAdapter : FragmentStateAdapter {
    var fragments=ArrayList<Fragment>()
    constructor(fragment: Fragment,fragments:ArrayList<Fragment>) : super(fragment) {
        this.fragments = fragments
    }
    constructor(activity: FragmentActivity,fragments:ArrayList<Fragment>) : super(activity) {
        this.fragments = fragments
    }
    override fun containsItem(itemId: Long): Boolean {
        if(fragments!=null&&fragments.isEmpty()){
            return false
        }
        for (fragment in fragments) {
            if(fragment.hashCode().toLong() == itemId){
                return true
            }
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Each page's id is its fragment's hash code. containsItem answers by scanning the list for
     * that hash, so ViewPager2 can tell which pages still exist after the list changes.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

}
