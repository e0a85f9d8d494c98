/*
 * One filter row holds a drawable name, a label and whether it is the chosen row.
 */
package com.android.white.bean

class LjBean(val name: String, var isChoice: Boolean, val title: String)
