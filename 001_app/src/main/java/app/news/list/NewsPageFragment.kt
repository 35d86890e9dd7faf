package app.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.NewsIndexFragmentBinding
import cn.lanlenix.en.news.activity.NewsAllMetalsActivity
import cn.lanlenix.en.search.AllSearchActivity
import hybrid.BaseFragment

/**
 * The News tab: the News list and the Newsletter (news flash) pages under two title tabs. The
 * filter opens the metal choice, whose result goes to the News list (request code 0x01).
 */
class NewsPageFragment : BaseFragment() {
    private lateinit var binding: NewsIndexFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsIndexFragmentBinding.inflate(inflater, container, false)
        binding.newsPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                if (position == 0) NewsListFragment() else NewsletterFragment()

            override fun getCount(): Int = 2
        }
        binding.news.setOnClickListener { selectPage(0) }
        binding.newsletter.setOnClickListener { selectPage(1) }
        binding.filter.setOnClickListener {
            val newsList = childFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull()
            if (newsList != null) NewsAllMetalsActivity.start(newsList, 0x01, newsList.getMetalName())
        }
        binding.search.setOnClickListener {
            AllSearchActivity.startWithType(requireContext(), AllSearchActivity.SEARCH_NEWS_TYPE)
        }
        selectPage(binding.newsPager.currentItem)
        return binding.root
    }

    /** Shows page 0 (News) or 1 (Newsletter); the metal filter belongs to the News page only. */
    private fun selectPage(position: Int) {
        binding.newsPager.currentItem = position
        binding.news.isSelected = position == 0
        binding.newsletter.isSelected = position == 1
        binding.newsLine.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.newsletterLine.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        binding.filter.visibility = if (position == 0) View.VISIBLE else View.GONE
    }
}
