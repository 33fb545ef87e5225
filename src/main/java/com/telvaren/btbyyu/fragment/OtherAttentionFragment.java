package com.telvaren.btbyyu.fragment;

/**
 * The users one user follows; the same list as OtherFansFragment with type 1.
 */
public class OtherAttentionFragment extends OtherFansFragment {

    @Override
    protected int getType() {
        return 1;
    }
}
