/*
 * Observes the scheme name and shows each new value as the screen's title text.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.melnevel.globalapp.databinding.ActivityGenericPageSettingBinding

class SchemeNameObserver(
    private val binding: ActivityGenericPageSettingBinding
): Function1<String, Unit> {
    override fun invoke(schemeName: String) {
        binding.tvTitle.text = schemeName
    }
}
