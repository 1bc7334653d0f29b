/*
 * Mutable record holding an id, a position, two Int colours and a list of further colours, read
 * and written by Moshi through the generated AnimBGJsonAdapter. equals, hashCode and toString
 * cover all five properties, with colors compared by list content.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AnimBG(
  var id: String,
  var pos: Int,
  var primaryColor: Int,
  var secondaryColor: Int,
  var colors: MutableList<Int> = mutableListOf()
) {

  /**
   * Changes colors in place, which changes equals and hashCode results, so an instance must not be
   * changed while it serves as a hash key.
   */
  fun addColor(color: Int){
    colors.add(color)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnimBG) return false

    if (id != other.id) return false
    if (pos != other.pos) return false
    if (primaryColor != other.primaryColor) return false
    if (secondaryColor != other.secondaryColor) return false
    if (colors != other.colors) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + pos.hashCode()
    result = 31 * result + primaryColor.hashCode()
    result = 31 * result + secondaryColor.hashCode()
    result = 31 * result + colors.hashCode()
    return result
  }

  override fun toString(): String {
    return "AnimBG(id=$id, pos=$pos, primaryColor=$primaryColor, secondaryColor=$secondaryColor, colors=$colors)"
  }
}
