/*
 * Names of the data sets, and DataUtils.getData reads the asset file "<name>.json" for each.
 */
package com.choryan.quan.videowzproject.white

enum class ApiEnum { ddd, ppp, GS1, GS2, GS3, GS4, J, Y, YS }
