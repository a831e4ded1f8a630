// Stand-in for LikeButton's OnLikeListener (com.like), not the library's own code.
// Told when a LikeButton is tapped into the liked or the unliked state.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
