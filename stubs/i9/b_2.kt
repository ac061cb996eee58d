// Stand-in for a short-named type that no served package has, as app.di.SdkServiceModule uses it.
package i9

interface b_2
