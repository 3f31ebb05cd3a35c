/*
 * Pairs a section id with a number and a mutable title.
 */
package com.beldalin.business.models.goods_models

data class GoodsSectionModel(val id:Int, val number:Int=0, var title:String="")
