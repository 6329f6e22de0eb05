/*
 * Adds or updates the current user in Freshchat through the home fragment, then opens the
 * Freshchat conversation list filtered by a single tag.
 */
package com.torsavel.BlueRide.Parent.Home.View

import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat

internal class HomeFragmentSubscribeDataClosure4x2(
  private val homeFragment: HomeFragment
) : () -> Unit {

  override operator fun invoke() {

    homeFragment.addOrUpdateUserToFreshChat()

    val tags: ArrayList<String> = ArrayList<String>()
    tags.add("test")
    val conversationOptions: ConversationOptions =
      ConversationOptions().filterByTags(tags, "")

    // Any exception thrown while opening the conversations is swallowed, so on failure nothing is
    // shown.
    try {
      Freshchat.showConversations(
          homeFragment.requireContext(),
          conversationOptions
      )
    } catch (e: Exception) {
    }

  }
}
