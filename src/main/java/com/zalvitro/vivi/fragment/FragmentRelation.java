package com.zalvitro.vivi.fragment;

import androidx.fragment.app.Fragment;

/**
 * Relations page of a profile. PersonalInfoHelp creates it but shows no such tab, so it has no
 * content of its own.
 */
public class FragmentRelation extends Fragment {
}
