package com.ixsalia.kyanite.utils

import java.util.Locale

/**
 * The search keys of a product name: [Pinyin.pinyin] the name in lower case without spaces,
 * [Pinyin.initials] the first letter of each word, [Pinyin.extra] the name's letters and digits
 * only. There is no Chinese reading table here: a Chinese character stands for itself in each key.
 */
class PinyinHelper private constructor() {
    class Pinyin(val pinyin: String, val initials: String, val extra: String)

    companion object {
        private val instance = PinyinHelper()

        @JvmStatic
        fun getInstance() = instance
    }

    fun toPinyin(name: String?): Pinyin {
        val text = (name ?: "").trim().toLowerCase(Locale.ROOT)
        val words = text.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
        val initials = StringBuilder()
        for (word in words) {
            // a Chinese word gives each of its characters, a Latin word its first letter
            if (word.any { Character.UnicodeScript.of(it.toInt()) == Character.UnicodeScript.HAN }) initials.append(word)
            else initials.append(word[0])
        }
        return Pinyin(words.joinToString(""), initials.toString(), text.filter { Character.isLetterOrDigit(it) })
    }
}
