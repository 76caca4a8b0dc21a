package com.microsoft.clarity.cj;

/** Listener (shortened name) of the Netflix plan sheet {@link g}: C gets the plan chosen (a NETFLIX_TYPE_ value). */
public interface l {
    void C(String netflixType);
}
